/*
 * Cleans up after a live camera frame has been scanned: once the scan task completes, whether or
 * not it succeeded, it closes both the frame and the scanner. Closing the ImageProxy lets CameraX
 * deliver the next frame to the analyzer.
 */
package app.qris.scanner.listeners;

public final class ScanCloseListener implements com.google.android.gms.tasks.OnCompleteListener<java.util.List<com.google.mlkit.vision.barcode.common.Barcode>> {

    public final androidx.camera.core.ImageProxy imageProxy;

    public final com.google.mlkit.vision.barcode.BarcodeScanner scanner;

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task<java.util.List<com.google.mlkit.vision.barcode.common.Barcode>> task) {
        imageProxy.close();
        scanner.close();
    }

    public ScanCloseListener(androidx.camera.core.ImageProxy imageProxy, com.google.mlkit.vision.barcode.BarcodeScanner scanner) {
        this.imageProxy = imageProxy;
        this.scanner = scanner;
    }
}
