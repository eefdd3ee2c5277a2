/*
 * When the GlobalErrorSheet close listener fires, passes the activity held by the given
 * SplashActivity.ApiCallback to SplashActivity.launchPlayStore.
 */
package app;

import com.elvera.mbanking.SplashActivity;

import app.ui.sheet.GlobalErrorSheet;

public final class SplashCloseCallback implements GlobalErrorSheet.CloseListener {
    public final SplashActivity.ApiCallback callback;

    public SplashCloseCallback(SplashActivity.ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onClose() {
        SplashActivity.launchPlayStore(callback.activity);
    }

}
