/*
 * Closes the QR payment activity's alertDialog on click. Nothing else on the activity changes.
 */
package app.ui.listener;

import android.view.View;

import com.elvera.mbanking.activity.PembayaranQRActivity;

public class PaymentQRDismissListener implements View.OnClickListener {
    public final PembayaranQRActivity activity;

    @Override
    public void onClick(View v) {
        this.activity.alertDialog.dismiss();
    }

    public PaymentQRDismissListener(PembayaranQRActivity act) {
        this.activity = act;
    }
}
