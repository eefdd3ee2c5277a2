/*
 * Runnable that starts the bill screen's data loading: the activity's presenter loads accounts,
 * then its view model loads the bill menu for the "pln-postpaid" and "postpaid" pair.
 */
package app.billing.ui;

import app.account.list.AccountListParser;
import app.zendevo.list.BillMenuPresenter;

import com.elvera.mbanking.view.billstopay.plnpostpaid.view.BillActivity;

import kotlin.jvm.internal.Intrinsics;

public final class BillActivityTrackRunnable implements Runnable {
    public final BillActivity activity;

    @Override
    public final void run() {
        // Both objects are fetched through getValue() and cast, so run fails with
        // ClassCastException unless they are an AccountListParser and a BillMenuPresenter.
        BillActivity this$0 = this.activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ((AccountListParser) this$0.presenter.getValue()).loadAccounts(this$0);
        ((BillMenuPresenter) this$0.viewModel.getValue()).loadBillMenu("pln-postpaid", "postpaid");
    }

    public BillActivityTrackRunnable(BillActivity billActivity) {
        this.activity = billActivity;
    }
}
