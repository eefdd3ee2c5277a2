/*
 * Reports a tap on an account card's detail control to the adapter's AccountActionListener, with
 * the holder's position at click time; when no listener is set, the tap is dropped.
 */
package app.ui.adapter;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ViewHolderClickListener implements View.OnClickListener {
    public final AccountDashboardAdapter parent;
    public final AccountDashboardAdapter.AccountHolder holder;

    public ViewHolderClickListener(AccountDashboardAdapter accountDashboardAdapter, AccountDashboardAdapter.AccountHolder accountHolder) {
        this.parent = accountDashboardAdapter;
        this.holder = accountHolder;
    }

    @Override
    public final void onClick(View view) {
        AccountDashboardAdapter accountDashboardAdapter = this.parent;
        AccountDashboardAdapter.AccountHolder accountHolder = this.holder;
        Intrinsics.checkNotNullParameter(accountDashboardAdapter, "this$0");
        Intrinsics.checkNotNullParameter(accountHolder, "this$1");
        AccountDashboardAdapter.AccountActionListener accountActionListener = accountDashboardAdapter.listener;
        if (accountActionListener != null) {
            // getAdapterPosition returns -1 (NO_POSITION) when the row is pending an update; that
            // value is passed on unchanged.
            accountActionListener.onDetailClick(accountHolder.getAdapterPosition());
        }
    }
}
