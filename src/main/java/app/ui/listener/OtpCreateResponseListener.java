/*
 * Handles the reply to the request sent from OTPCreatePInCC, closing the loading dialog first on
 * every path. On success, the results field, itself a JSON string, is parsed. Its "363a" value is
 * wrapped in a TransferOption and saved to preferences, then CreatePINCCActivity starts and this
 * screen finishes. A false success flag, or an HTTP error whose body carries a message, shows the
 * localized message under the registration-failed title.
 */
package app.ui.listener;

import android.content.Intent;

import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.CreatePINCCActivity;
import com.elvera.mbanking.activity.OTPCreatePInCC;

import org.json.JSONException;
import org.json.JSONObject;

import app.transfer.TransferOption;
import app.util3.AppHelper;

public class OtpCreateResponseListener implements com.androidnetworking.interfaces.JSONObjectRequestListener {

    public final OTPCreatePInCC activity;

    public OtpCreateResponseListener(OTPCreatePInCC activity) {
        this.activity = activity;
    }

    @Override
    public void onError(com.androidnetworking.error.ANError anError) {
        activity.apiHelper.dismissDialog();
        // Only errors carrying an HTTP code reach the user. With code 0, the loading dialog is
        // closed and nothing else happens.
        if (anError.getErrorCode() != 0) {
            String errString = String.valueOf(anError);
            int statusCode = anError.getErrorCode();

            String statusString = String.valueOf(anError.getErrorCode());

            try {
                // getErrorBody is parsed as JSON to take its message. A body that is not JSON or
                // lacks the key is recorded, and no dialog appears.
                JSONObject json = new JSONObject(anError.getErrorBody());
                String message = json.getString("message");

                int failedTitle = R.string.title_regis_failed;
                int failedIcon = R.drawable.cross_ic;
                AppHelper apiHelper = activity.apiHelper;
                String unescapedMessage = activity.apiHelper.pickLocalizedText(activity, message);
                apiHelper.showDismissibleFailedDialog(activity, failedIcon, activity.getString(failedTitle), unescapedMessage);
            } catch (JSONException e) {
                AppHelper.recordException(e);
            }
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        activity.apiHelper.dismissDialog();
        try {
            JSONObject jsonResponse = AppHelper.decryptJson(response);

            boolean success = jsonResponse.getBoolean("success");
            String message = jsonResponse.getString("message");

            if (success) {
                // results arrives as a JSON-encoded string rather than an object, hence getString
                // followed by a second parse. For example, a results value of {"363a":"x"} gives
                // resultValue x.
                String enc = jsonResponse.getString("results");
                JSONObject jsonResult = new JSONObject(enc);

                String resultValue = jsonResult.getString("363a");

                // The key and value are kept in sessionHelper and persisted through preferences,
                // so the value outlives this activity, which finishes right after.
                activity.sessionHelper = new TransferOption("363a", resultValue);
                activity.preferences.save(activity.sessionHelper);

                Intent intent = new Intent(activity, CreatePINCCActivity.class);
                activity.startActivity(intent);
                // finish removes the OTP screen, so going back from the PIN screen does not return
                // here.
                activity.finish();
            } else {

                int failedTitle = R.string.title_regis_failed;
                int failedICon = R.drawable.cross_ic;
                AppHelper apiHelper = activity.apiHelper;
                String unescapedMessage = activity.apiHelper.pickLocalizedText(activity, message);
                apiHelper.showDismissibleFailedDialog(activity, failedICon, activity.getString(failedTitle), unescapedMessage);
            }
        } catch (JSONException e) {
            AppHelper.recordException(e);
        }
    }
}
