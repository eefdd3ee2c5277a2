package app.credit;

import kotlin.jvm.internal.Intrinsics;

/**
 * When the result's value is -1, queues the activation dialog and then reloads credits with false.
 * Otherwise it does nothing.
 */
public final class AddCardResultListener implements l.a.m.b {
    public final CreditFragment fragment;

    public AddCardResultListener(CreditFragment creditFragment) {
        this.fragment = creditFragment;
    }

    @Override // l.a.m.b
    public final void a(Object obj) {
        CreditFragment creditFragment = this.fragment;
        l.a.m.a activityResult = (l.a.m.a) obj;
        int initialPage = CreditFragment.INITIAL_PAGE;
        Intrinsics.checkNotNullParameter(creditFragment, "this$0");
        if (activityResult.n == -1) {
            creditFragment.runOnActivity(new ActivationDialogRunnable(creditFragment));
            creditFragment.reloadCredits(false);
        }
    }
}
