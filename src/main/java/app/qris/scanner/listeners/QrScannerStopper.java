package app.qris.scanner.listeners;

/**
 * Stops the scanner overlay drawn over the camera preview.
 */
public final class QrScannerStopper implements Runnable {

    public final app.ui.binding.CameraPreviewBinding binding;

    @Override
    public final void run() {
        binding.scannerOverlay.stop();
    }

    public QrScannerStopper(app.ui.binding.CameraPreviewBinding binding) {
        this.binding = binding;
    }
}
