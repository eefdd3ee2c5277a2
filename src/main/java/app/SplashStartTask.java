/*
 * Runnable that shows the lost-connection view at most once per flag: if the callback's activity
 * has no dialog marked shown, it sets that flag and the timeout flag, then calls
 * showLostConnection.
 */
package app;

import com.elvera.mbanking.SplashActivity;

public final class SplashStartTask implements Runnable{
    public final SplashActivity.ApiCallback callback;

    public SplashStartTask(SplashActivity.ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        if (!SplashActivity.isDialogShown(callback.activity)) {
            SplashActivity.setDialogShown(callback.activity, true);
            SplashActivity.setTimeoutAPI(callback.activity, true);
            SplashActivity.showLostConnection(callback.activity);
        }
    }
}
