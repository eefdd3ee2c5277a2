/*
 * Passes the AccountDetail bound to a tapped row of AccountListSheet to the sheet's listener
 * through onAccountSelected, without dismissing anything.
 */
package app.ui.sheet;

import android.view.View;

import app.model.AccountDetail;

public final class SelectDataClickListener implements View.OnClickListener {
    public final AccountListSheet owner;
    public final AccountDetail data;

    @Override
    public final void onClick(View view) {
        AccountListSheet owner = this.owner;
        AccountDetail data = this.data;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(data, "$data");
        // listener is read without a null check, so it must be set before rows can be tapped.
        owner.listener.onAccountSelected(data);
    }

    public SelectDataClickListener(AccountListSheet owner, AccountDetail data) {
        this.owner = owner;
        this.data = data;
    }
}
