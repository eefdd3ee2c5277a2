/*
 * Starts PIN entry on the QRIS payment confirmation screen by asking the activity to show its PIN
 * dialog when the bound view is clicked.
 */
package app.qris.scanner.listeners;

public final class PaymentConfirmationScanListener implements android.view.View.OnClickListener {

    public final com.elvera.mbanking.view.qris.PaymentConfirmationQrisActivity activity;

    @Override
    public final void onClick(android.view.View view) {
        activity.showPinDialog();
    }

    public PaymentConfirmationScanListener(com.elvera.mbanking.view.qris.PaymentConfirmationQrisActivity activity) {
        this.activity = activity;
    }
}
