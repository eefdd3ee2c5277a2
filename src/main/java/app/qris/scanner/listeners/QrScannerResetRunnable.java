/*
 * Resumes QR scanning by restarting the activity's camera and then clearing its processing flag.
 * The flag stays set until startCamera returns.
 */
package app.qris.scanner.listeners;

public final class QrScannerResetRunnable implements Runnable {

    public final com.elvera.mbanking.view.qris.QRScannerActivity activity;

    @Override
    public final void run() {
        activity.startCamera();
        activity.getProcessing().set(false);
    }

    public QrScannerResetRunnable(com.elvera.mbanking.view.qris.QRScannerActivity activity) {
        this.activity = activity;
    }
}
