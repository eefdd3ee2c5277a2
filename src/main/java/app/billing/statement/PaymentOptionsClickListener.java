/*
 * Opens the card payment form on tap and passes the fragment's cardNumber as the "noCC" extra. If
 * the fragment is no longer attached, getActivity() returns null and the tap does nothing.
 */
package app.billing.statement;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.elvera.mbanking.view.ccpayment.CCPaymentFormActivity;

public final class PaymentOptionsClickListener implements View.OnClickListener {
    public final BillingSummaryFragment fragment;

    @Override
    public final void onClick(View view) {
        BillingSummaryFragment billingSummaryFragment = fragment;
        Activity activity = billingSummaryFragment.getActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, CCPaymentFormActivity.class);
            // The value is read when the tap happens, so the form gets whatever cardNumber holds
            // then, not what it held when this listener was built.
            intent.putExtra("noCC", billingSummaryFragment.cardNumber);
            activity.startActivity(intent);
        }
    }

    public PaymentOptionsClickListener(BillingSummaryFragment billingSummaryFragment) {
        this.fragment = billingSummaryFragment;
    }
}
