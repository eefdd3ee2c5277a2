/*
 * Click handler that opens InstallmentHistoryActivity from the posted-transaction screen with an
 * explicit Intent that carries no extras. The current activity is not finished, so back navigation
 * returns to it.
 */
package app.installment.ui;

import android.content.Intent;
import android.view.View;

import com.elvera.mbanking.view.installment.InstallmentPostedTransactionActivity;
import com.elvera.mbanking.view.installment.history.InstallmentHistoryActivity;

public final class InstallmentPostedHistoryListener implements View.OnClickListener {
    
    public final InstallmentPostedTransactionActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity, InstallmentHistoryActivity.class));
    }

    public InstallmentPostedHistoryListener(InstallmentPostedTransactionActivity activity) {
        this.activity = activity;
    }

}
