/*
 * Click handler on the credit card screen that opens the billing summary, passing the activity's
 * five stored card fields as string extras.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.elvera.mbanking.activity.MyCreditCardActivity;
import com.elvera.mbanking.view.billingSummary.BillingSummaryActivity;

public final class CreditCardBillingListener implements View.OnClickListener {

    public final MyCreditCardActivity activity;

    public CreditCardBillingListener(MyCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        String ccNumber = activity.cardNumber;
        String currLimitBalance = activity.cardLimitBalance;
        String holderShortName = activity.cardHolderShortName;
        String relation = activity.cardRelation;
        String expiryDate = activity.cardExpiryDate;
        // The cc_ extra keys are the same ones CreditCardTransactionHistoryListener uses, so both
        // target screens receive the card details under identical names; a null field is still put
        // as a null extra.
        Intent intent = new Intent(activity, BillingSummaryActivity.class);
        intent.putExtra("cc_number", ccNumber);
        intent.putExtra("cc_curr_limit_balance", currLimitBalance);
        intent.putExtra("cc_holder_short_name", holderShortName);
        intent.putExtra("cc_relation", relation);
        intent.putExtra("cc_expiry_date", expiryDate);
        activity.startActivity(intent);
    }
}
