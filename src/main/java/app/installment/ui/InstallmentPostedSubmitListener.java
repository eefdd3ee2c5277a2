/*
 * Click handler for the posted-transaction screen. Before data has loaded it starts a card load;
 * once data has loaded it only reopens the activity's progress dialog.
 */
package app.installment.ui;

import android.view.View;

import com.elvera.mbanking.view.installment.InstallmentPostedTransactionActivity;

public final class InstallmentPostedSubmitListener implements View.OnClickListener {

    public final InstallmentPostedTransactionActivity activity;

    @Override
    public final void onClick(View view) {
        InstallmentPostedTransactionActivity activity = this.activity;
        if (!activity.getHasLoadedData()) {
            String debitAccount = app.util3.GlobalPrefs.getInstance().languageCode;
            // A non-empty languageCode preference takes the presenter's showLocalCards path with
            // no loading indicator. A null or empty value shows loading first and then calls
            // loadCards.
            if (debitAccount != null && debitAccount.length() != 0) {
                activity.getPresenter().showLocalCards();
            } else {
                activity.getTools().showLoading(activity);
                activity.getPresenter().loadCards();
            }
        } else if (!activity.getProgressDialog().isShowing()) {
            activity.getProgressDialog().show();
        }
    }

    public InstallmentPostedSubmitListener(InstallmentPostedTransactionActivity activity) {
        this.activity = activity;
    }

}
