/*
 * Stops the scanning animation on the QR scanner screen by cancelling the Lottie view in the
 * binding. It changes no other state.
 */
package app.qris.scanner.listeners;

public final class QrScannerStopper implements Runnable {

    public final com.elvera.mbanking.databinding.ActivityQRScannerBinding binding;

    @Override
    public final void run() {
        binding.scanLottie.cancelAnimation();
    }

    public QrScannerStopper(com.elvera.mbanking.databinding.ActivityQRScannerBinding binding) {
        this.binding = binding;
    }
}
