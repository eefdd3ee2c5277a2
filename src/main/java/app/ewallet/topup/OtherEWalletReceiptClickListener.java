/*
 * Opens the receipt screen for a finished e-wallet top-up. It passes three intent extras: the
 * payment result as a Gson JSON string, the biller type and a fixed biller flag.
 */
package app.ewallet.topup;

import android.content.Intent;

import com.elvera.mbanking.view.alnonor.AlnoNorActivity;

import com.google.gson.Gson;

import app.biller.model.PrepaidBillerBundle;

public final class OtherEWalletReceiptClickListener implements android.view.View.OnClickListener {

    public final com.elvera.mbanking.view.ewallet.OtherEWalletTopUpConfirmationActivity activity;

    @Override
    public final void onClick(android.view.View view) {
        Intent intent = new Intent(activity, AlnoNorActivity.class);
        // Gson writes the text null when paymentResult is null.
        intent.putExtra("result", new Gson().toJson(activity.paymentResult));
        PrepaidBillerBundle billerBundle = activity.billDetails;
        // A null billDetails puts a null typeTrx extra instead of throwing.
        intent.putExtra("typeTrx", billerBundle != null ? billerBundle.getBillerType() : null);
        intent.putExtra("biller_flag", "ewallet");
        activity.startActivity(intent);
    }

    public OtherEWalletReceiptClickListener(com.elvera.mbanking.view.ewallet.OtherEWalletTopUpConfirmationActivity activity) {
        this.activity = activity;
    }
}
