/*
 * When run, clears HomeActivity's backPressedOnce flag, so the next back press again counts as the
 * first.
 */
package app.dashboard;

import com.elvera.mbanking.view.dashboard.HomeActivity;

public final class ResetFlagRunnable implements Runnable {
    public final HomeActivity activity;

    public ResetFlagRunnable(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void run() {
        HomeActivity activity = this.activity;
        activity.backPressedOnce = false;
    }
}
