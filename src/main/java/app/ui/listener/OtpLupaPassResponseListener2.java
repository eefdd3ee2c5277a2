/*
 * Handles the response to the forgot-password OTP check. The decrypted success flag is saved to
 * preferences under "otpSuccess" for either outcome. On success the "d54b" value from the nested
 * results JSON is saved as well and the entered OTP is cleared. A failure shows a dismissible
 * dialog with the localized server message.
 */
package app.ui.listener;

import app.transfer.TransferOption;
import app.util3.AppHelper;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.OTPLupaPassActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class OtpLupaPassResponseListener2 implements JSONObjectRequestListener {

    public final OTPLupaPassActivity activity;

    public OtpLupaPassResponseListener2(OTPLupaPassActivity appContext) {
        activity = appContext;
    }

    @Override
    public void onError(ANError ex) {
        activity.apiHelper.dismissDialog();
        // Only a nonzero code shows the server message, which is read from the error body. Code 0
        // just closes the dialog.
        if (ex.getErrorCode() != 0) {
            try {
                JSONObject myjson = new JSONObject(ex.getErrorBody());
                String message = myjson.getString("message");
                activity.apiHelper.showErrorToast(activity, message);
            } catch (JSONException e) {
                AppHelper.recordException(e);
            }
        }
    }

    @Override
    public void onResponse(JSONObject full) {
        activity.apiHelper.dismissDialog();
        try {
            JSONObject response = AppHelper.decryptJson(full);

            boolean success = response.getBoolean("success");
            String message = response.getString("message");
            // The flag is stored as the text "true" or "false" before branching, so a failed check
            // also replaces an earlier success.
            activity.sessionHelper = new TransferOption("otpSuccess", String.valueOf(success));
            activity.preferences.save(activity.sessionHelper);

            if (success) {
                // "results" is read as a string and parsed again, so it must hold JSON text; a
                // missing "d54b" throws and is recorded.
                String results = response.getString("results");
                JSONObject jo = new JSONObject(results);
                String d54b = jo.getString("d54b");
                activity.sessionHelper = new TransferOption("d54b", d54b);
                activity.preferences.save(activity.sessionHelper);
                // Clearing the stored OTP code prevents it from being reused after a successful
                // check.
                activity.appState.otpCode = "";
            } else {
                activity.apiHelper.showDismissibleFailedDialog(
                        activity,
                        R.drawable.cross_ic,
                        activity.getString(R.string.title_regis_failed),
                        activity.apiHelper.pickLocalizedText(activity, message)
                );
            }
        } catch (JSONException e) {
            AppHelper.recordException(e);
        }
    }
}
