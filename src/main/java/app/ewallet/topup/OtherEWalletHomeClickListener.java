/*
 * Opens the home screen from the top-up confirmation, then closes this activity and those below it
 * that share its affinity.
 */
package app.ewallet.topup;

import android.content.Intent;

import com.elvera.mbanking.view.dashboard.HomeActivity;

public final class OtherEWalletHomeClickListener implements android.view.View.OnClickListener {

    public final com.elvera.mbanking.view.ewallet.OtherEWalletTopUpConfirmationActivity activity;

    @Override
    public final void onClick(android.view.View view) {
        activity.startActivity(new Intent(activity, HomeActivity.class));
        // Runs after startActivity so the home launch is queued before the stack is cleared.
        activity.finishAffinity();
    }

    public OtherEWalletHomeClickListener(com.elvera.mbanking.view.ewallet.OtherEWalletTopUpConfirmationActivity activity) {
        this.activity = activity;
    }
}
