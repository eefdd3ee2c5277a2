package app.credit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reloads credits with false, but only when the result's value is -1. Any other value leaves the
 * list unchanged.
 */
public final class HideResultListener implements l.a.m.b {
    public final CreditFragment fragment;

    public HideResultListener(CreditFragment creditFragment) {
        this.fragment = creditFragment;
    }

    @Override // l.a.m.b
    public final void a(Object obj) {
        CreditFragment creditFragment = this.fragment;
        l.a.m.a activityResult = (l.a.m.a) obj;
        int initialPage = CreditFragment.INITIAL_PAGE;
        Intrinsics.checkNotNullParameter(creditFragment, "this$0");
        if (activityResult.n == -1) {
            creditFragment.reloadCredits(false);
        }
    }
}
