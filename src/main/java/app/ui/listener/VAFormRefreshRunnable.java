/*
 * Shows the VA form activity's loading indicator through its preferenceHelper, reaching the
 * activity as a BaseShakeActivity. A null activity throws before anything is shown.
 */
package app.ui.listener;

import com.elvera.mbanking.activity.VAFormNewActivity;

import app.ui.callbacks.BaseShakeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class VAFormRefreshRunnable implements Runnable {
    public final VAFormNewActivity activity;

    public VAFormRefreshRunnable(VAFormNewActivity act) {
        this.activity = act;
    }

    @Override
    public final void run() {
        BaseShakeActivity act = this.activity;
        Intrinsics.checkNotNullParameter(act, "this$0");
        act.preferenceHelper.showLoading(act);
    }
}
