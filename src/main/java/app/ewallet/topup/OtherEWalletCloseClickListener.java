/*
 * Closes the e-wallet top-up confirmation screen when the bound view is clicked, by finishing the
 * activity held in the field.
 */
package app.ewallet.topup;

public final class OtherEWalletCloseClickListener implements android.view.View.OnClickListener {

    public final com.elvera.mbanking.view.ewallet.OtherEWalletTopUpConfirmationActivity activity;

    @Override
    public final void onClick(android.view.View view) {
        activity.finish();
    }

    public OtherEWalletCloseClickListener(com.elvera.mbanking.view.ewallet.OtherEWalletTopUpConfirmationActivity activity) {
        this.activity = activity;
    }
}
