/*
 * Runnable that reloads accounts on WaterBillActivity. It shows the helper's loading indicator,
 * then calls showAccounts and then clear, in that order, on the AccountSummaryView returned by
 * presenter.getValue().
 */
package app.waterbill.ui;

import com.elvera.mbanking.view.waterbill.WaterBillActivity;

import app.account.summary.AccountSummaryView;

import kotlin.jvm.internal.Intrinsics;

public final class WaterBillRefreshTask implements Runnable {
    public WaterBillRefreshTask(WaterBillActivity activity) {
        this.activity = activity;
    }
    public final WaterBillActivity activity;

    @Override
    public final void run() {
        WaterBillActivity this$0 = activity;
        int i = WaterBillActivity.$r8$clinit;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.preferenceHelper.showLoading(this$0);
        ((AccountSummaryView) this$0.presenter.getValue()).showAccounts();
        ((AccountSummaryView) this$0.presenter.getValue()).clear();
    }
}
