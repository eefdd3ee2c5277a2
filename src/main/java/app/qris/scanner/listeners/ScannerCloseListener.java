/*
 * Closes the ML Kit barcode scanner when its scan task finishes, whether the task succeeded or
 * failed.
 */
package app.qris.scanner.listeners;

public final class ScannerCloseListener implements com.google.android.gms.tasks.OnCompleteListener {

    public final com.google.mlkit.vision.barcode.BarcodeScanner scanner;

    @Override
    public final void onComplete(com.google.android.gms.tasks.Task task) {
        scanner.close();
    }

    public ScannerCloseListener(com.google.mlkit.vision.barcode.BarcodeScanner scanner) {
        this.scanner = scanner;
    }
}
