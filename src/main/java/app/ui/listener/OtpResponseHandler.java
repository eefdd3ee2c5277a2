/*
 * Handles the OTP verification reply for OTPCreatePInCC. The decrypted "success" flag is saved as
 * the "otpSuccess" option. On success, the "d54b" value from the nested "results" JSON text is
 * saved and the shared otpCode is cleared. Otherwise, a failure dialog shows the message body.
 */
package app.ui.listener;

import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.OTPCreatePInCC;

import org.json.JSONException;
import org.json.JSONObject;

import app.transfer.TransferOption;
import app.util3.AppHelper;

public class OtpResponseHandler implements com.androidnetworking.interfaces.JSONObjectRequestListener {
    public final OTPCreatePInCC activity;

    public OtpResponseHandler(OTPCreatePInCC activity) { this.activity = activity; }
    @Override
    public void onResponse(JSONObject response) {
        // Dismissing before parsing closes the loading dialog even when the reply cannot be
        // decrypted or read.
        activity.apiHelper.dismissDialog();
        try {
            JSONObject decrypted = AppHelper.decryptJson(response);
            boolean success = decrypted.getBoolean("success");
            String message = activity.apiHelper.pickLocalizedText(activity, decrypted.getString("message"));
            activity.apiHelper.extractMessage(activity, message, "t");
            String body = activity.apiHelper.extractMessage(activity, message, "b");
            // otpSuccess is stored before branching, so a failed reply is saved too, as the string
            // "false".
            activity.option = new TransferOption("otpSuccess", String.valueOf(success));
            activity.preferences.save(activity.option);
            if (success) {
                // "results" is read as a string and parsed a second time, so it must arrive as
                // JSON text. A missing key throws, and the exception is recorded.
                String resultsStr = decrypted.getString("results");
                String d54b = new JSONObject(resultsStr).getString("d54b");
                activity.option = new TransferOption("d54b", d54b);
                activity.preferences.save(activity.option);
                // Clearing otpCode makes OtpDelayedTask skip posting, because it acts only on a
                // non-empty code.
                activity.appState.otpCode = "";
            } else {
                activity.apiHelper.showLoginFailedDialog(activity, R.drawable.login_failed, activity.getString(R.string.title_regis_failed), body);
            }
        } catch (JSONException e) {
            AppHelper.recordException(e);
        }
    }
    @Override
    public void onError(com.androidnetworking.error.ANError error) {
        activity.apiHelper.dismissDialog();
        // Only errors with a non-zero code show a toast built from the error body's "message". A
        // zero code just dismisses the dialog.
        if (error.getErrorCode() != 0) {
            try {
                JSONObject errObj = new JSONObject(error.getErrorBody());
                String msg = errObj.getString("message");
                activity.apiHelper.showErrorToast(activity, msg);
            } catch (JSONException e) {
                AppHelper.recordException(e);
            }
        }
    }
}
