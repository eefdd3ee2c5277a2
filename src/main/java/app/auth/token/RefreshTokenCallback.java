package app.auth.token;

import com.elvera.mbanking.background.RefreshToken;

import app.util3.AppHelper;
import app.transfer.TransferOption;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the token refresh reply; every path clears the refreshing flag and dismisses the dialog
 * before anything else.
 */
public class RefreshTokenCallback implements com.androidnetworking.interfaces.JSONObjectRequestListener {
    public final RefreshToken refreshToken;

    public RefreshTokenCallback(RefreshToken refreshToken) {
        this.refreshToken = refreshToken;
    }

    @Override
    public void onError(com.androidnetworking.error.ANError e) {
        refreshToken.refreshing = false;
        refreshToken.utils.dismissDialog();
        // A failed request stops the refresh timers, then records the error.
        RefreshToken.cancelTimers(refreshToken);

        AppHelper.recordException(e);
    }

    @Override
    public void onResponse(JSONObject response) {
        refreshToken.refreshing = false;
        refreshToken.utils.dismissDialog();
        try {
            JSONObject decryptedResponse = AppHelper.decryptJson(response);
            String.valueOf(decryptedResponse);
            // Only success true stores a token: it replaces apiHelper and is saved through crypto;
            // the same key names both the field read and the option.
            if (decryptedResponse.getBoolean("success")) {
                String accessToken = decryptedResponse.getJSONObject("results").getString("363a");
                refreshToken.apiHelper = new TransferOption("363a", accessToken);
                refreshToken.crypto.saveOption(refreshToken.apiHelper);
            } else {
                refreshToken.utils.dismissDialog();
                RefreshToken.cancelTimers(refreshToken);
                AppHelper.recordException(new RuntimeException("TimeOut RefreshToken, Result False"));
            }
        } catch (JSONException e) {
            refreshToken.utils.dismissDialog();
            RefreshToken.cancelTimers(refreshToken);
            e.printStackTrace();
            String.valueOf(e);

            AppHelper.recordException(e);
        }
    }
}
