/*
 * Click handler on the credit card screen that opens the transaction history, passing the
 * activity's five stored card fields as string extras.
 */
package app.ui.listener;

import android.content.Intent;
import android.view.View;

import com.elvera.mbanking.activity.MyCreditCardActivity;
import com.elvera.mbanking.activity.TransactionHistoryActivity;

public final class CreditCardTransactionHistoryListener implements View.OnClickListener {
    public final MyCreditCardActivity activity;

    public CreditCardTransactionHistoryListener(MyCreditCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String ccNumber = activity.cardNumber;
        String currLimitBalance = activity.cardLimitBalance;
        String holderShortName = activity.cardHolderShortName;
        String relation = activity.cardRelation;
        String expiryDate = activity.cardExpiryDate;
        // Uses the same cc_ keys as CreditCardBillingListener, so both screens get the card
        // number, limit balance, holder short name, relation and expiry under identical names;
        // null fields go in as null extras.
        Intent intent = new Intent(activity, TransactionHistoryActivity.class);
        intent.putExtra("cc_number", ccNumber);
        intent.putExtra("cc_curr_limit_balance", currLimitBalance);
        intent.putExtra("cc_holder_short_name", holderShortName);
        intent.putExtra("cc_relation", relation);
        intent.putExtra("cc_expiry_date", expiryDate);
        activity.startActivity(intent);
    }
}
