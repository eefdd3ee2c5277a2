/*
 * Keeps an ApiCallback and the JSONObject response it was built with, and when
 * ConfirmationBottomSheet calls onOutline, hands the callback's activity and that same response to
 * SplashActivity.routeToNextPage.
 */
package app;

import com.elvera.mbanking.SplashActivity;

import app.ui.sheet.ConfirmationBottomSheet;

import org.json.JSONObject;

public final class SplashResponseCallback implements ConfirmationBottomSheet.OutlineListener {
    public final SplashActivity.ApiCallback callback;
    public final JSONObject response;

    public SplashResponseCallback(SplashActivity.ApiCallback callback, JSONObject response) {
        this.callback = callback;
        this.response = response;
    }

    @Override
    public final void onOutline() {
        SplashActivity.routeToNextPage(callback.activity, response);
    }

}
