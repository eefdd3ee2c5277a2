/*
 * A Runnable that starts loading the PLNPrepaidActivity screen. It shows loading, asks the banner
 * adapter to load accounts, then calls loadPln on the presenter.
 */
package app.banking.pln.view.actions;

import com.elvera.mbanking.view.pln.PLNPrepaidActivity;

import app.account.list.AccountListParser;
import kotlin.jvm.internal.Intrinsics;

public final class PrepaidSetupRunnable implements Runnable {

    public final PLNPrepaidActivity activity;

    @Override
    public final void run() {
        PLNPrepaidActivity pLNPrepaidActivity = this.activity;
        Intrinsics.checkNotNullParameter(pLNPrepaidActivity, "this$0");
        // Loading is shown before either request starts, so it is already up when they begin.
        pLNPrepaidActivity.preferenceHelper.showLoading(pLNPrepaidActivity);
        pLNPrepaidActivity.getBannerAdapter().loadAccounts(pLNPrepaidActivity);
        pLNPrepaidActivity.getPresenter().loadPln();
    }

    public PrepaidSetupRunnable(PLNPrepaidActivity activity) {
        this.activity = activity;
    }
}
