/*
 * Deferred delivery of a chosen period: it calls onPeriodSelected on the PeriodSheet's callback
 * and then dismisses the sheet.
 */
package app.ui.sheet;

import kotlin.jvm.internal.Intrinsics;

public final class PeriodSelectRunnable implements Runnable {
    public final PeriodSheet owner;
    public final String period;

    public PeriodSelectRunnable(PeriodSheet owner, String period) {
        this.owner = owner;
        this.period = period;
    }

    @Override
    public final void run() {
        PeriodSheet owner = this.owner;
        String period = this.period;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(period, "$period");
        PeriodSheet.PeriodSelectListener periodSelectListener = owner.callback;
        // If the callback was never assigned, Kotlin's UninitializedPropertyAccessException is
        // thrown for onItemClickCallback rather than a NullPointerException, and the sheet stays
        // open.
        if (periodSelectListener != null) {
            periodSelectListener.onPeriodSelected(period);
            owner.dismissSheet();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("onItemClickCallback");
            throw null;
        }
    }
}
