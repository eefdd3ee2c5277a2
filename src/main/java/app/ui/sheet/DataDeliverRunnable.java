/*
 * Delayed step of account selection in SourceAccountSheet: it dismisses the sheet's bottom sheet
 * and then passes the captured AccountDetail to the sheet's callback through onAccountSelected.
 */
package app.ui.sheet;

import app.model.AccountDetail;

import kotlin.jvm.internal.Intrinsics;

public final class DataDeliverRunnable implements Runnable {

    public final SourceAccountSheet fragment;
    public final AccountDetail data;

    public DataDeliverRunnable(SourceAccountSheet fragment, AccountDetail data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public final void run() {
        SourceAccountSheet fragment = this.fragment;
        AccountDetail data = this.data;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(data, "$data");
        // The dismiss comes first, so the callback runs after the sheet has been asked to close.
        fragment.getBottomSheet().dismiss();
        fragment.getCallback().onAccountSelected(data);
    }
}
