/*
 * Click handler that finishes the InstallmentPostedTransactionActivity held since construction.
 * The clicked view is ignored, so one instance can be set on any close control.
 */
package app.installment.ui;

import android.view.View;

import com.elvera.mbanking.view.installment.InstallmentPostedTransactionActivity;

public final class InstallmentPostedCloseListener implements View.OnClickListener {
    
    public final InstallmentPostedTransactionActivity activity;

    @Override
    public final void onClick(View view) {
        this.activity.finish();
    }

    public InstallmentPostedCloseListener(InstallmentPostedTransactionActivity activity) {
        this.activity = activity;
    }

}
