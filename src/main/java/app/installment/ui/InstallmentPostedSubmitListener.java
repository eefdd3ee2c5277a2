package app.installment.ui;

import android.view.View;

import com.elvera.mbanking.view.installment.InstallmentPostedTransactionActivity;

public final class InstallmentPostedSubmitListener implements View.OnClickListener {

    public final InstallmentPostedTransactionActivity activity;

    @Override
    public final void onClick(View view) {
        InstallmentPostedTransactionActivity activity = this.activity;
        // While a debit request is running, a click only re-shows its dialog instead of starting
        // another request.
        if (!activity.ccDebitInProgress) {
            new InstallmentPostedDebitRequest();
            String debitAccount = activity.cardData.debitAccount;
            // A null or empty debit account is loaded first behind a loading view; a known account
            // is submitted straight away.
            if (debitAccount != null && debitAccount.length() != 0) {
                activity.getPresenter().submitCcDebit();
            } else {
                activity.appUtils.showLoading(activity);
                activity.getPresenter().loadCcDebit();
            }
        } else if (!activity.getCcDebitDialog().isShowing()) {
            activity.getCcDebitDialog().show();
        }
    }

    public InstallmentPostedSubmitListener(InstallmentPostedTransactionActivity activity) {
        this.activity = activity;
    }

}
