/*
 * Runnable that asks the given form activity's preferenceHelper to refresh when run. It does
 * nothing else, and the activity must be non-null or the check fails before the refresh.
 */
package app.etb.account;

import app.ui.callbacks.BaseShakeActivity;
import com.elvera.mbanking.view.etb.ETBFormActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityRefreshRunnable implements Runnable {
    public final ETBFormActivity activity;

    @Override // java.lang.Runnable
    public final void run() {
        BaseShakeActivity baseShakeActivity = this.activity;
        Intrinsics.checkNotNullParameter(baseShakeActivity, "this$0");
        baseShakeActivity.preferenceHelper.refresh();
    }

    public ActivityRefreshRunnable(ETBFormActivity eTBFormActivity) {
        this.activity = eTBFormActivity;
    }
}
