/*
 * On ConfirmationBottomSheet's fill action, calls SplashActivity.launchPlayStore with the
 * callback's activity, the same step SplashCloseCallback takes on close.
 */
package app;

import com.elvera.mbanking.SplashActivity;

import app.ui.sheet.ConfirmationBottomSheet;

public final class SplashRetryCallback implements ConfirmationBottomSheet.FillListener {
    public final SplashActivity.ApiCallback callback;

    public SplashRetryCallback(SplashActivity.ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void onFill() {
         SplashActivity.launchPlayStore(callback.activity);
    }

}
