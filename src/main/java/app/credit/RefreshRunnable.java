/*
 * When run, this calls refresh() on the object returned by CreditFragment.getUtil(). Whoever
 * executes the Runnable decides which thread the refresh runs on.
 */
package app.credit;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshRunnable implements Runnable {
    public final CreditFragment fragment;

    public RefreshRunnable(CreditFragment creditFragment) {
        this.fragment = creditFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CreditFragment creditFragment = this.fragment;
        Intrinsics.checkNotNullParameter(creditFragment, "this$0");
        creditFragment.getUtil().refresh();
    }
}
