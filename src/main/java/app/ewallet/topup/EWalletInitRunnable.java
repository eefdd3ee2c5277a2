/*
 * When run, this starts the top-up screen's data loading. It shows the loading indicator, has the
 * presenter load accounts and tells the view model the selected e-wallet type; the presenter and
 * view model are both obtained through getValue(). The result and error runnables in this package
 * dismiss that indicator.
 */
package app.ewallet.topup;

import com.elvera.mbanking.view.ewallet.GeneralEWalletTopUpActivity;

import kotlin.jvm.internal.Intrinsics;

import app.account.list.AccountListParser;
import app.datapackage.SlugHandler;

public final class EWalletInitRunnable implements Runnable {

    public final GeneralEWalletTopUpActivity activity;

    public EWalletInitRunnable(GeneralEWalletTopUpActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void run() {
        GeneralEWalletTopUpActivity activity2 = this.activity;
        Intrinsics.checkNotNullParameter(activity2, "this$0");
        activity2.preferenceHelper.showLoading(activity2);
        ((AccountListParser) activity2.presenter.getValue()).loadAccounts(activity2);
        ((SlugHandler) activity2.viewModel.getValue()).onSlugSelected(activity2.getEwalletType());
    }
}
