/*
 * Handles the PIN registration reply for `PinFragment`. On an encrypted success response, it saves
 * the returned value under key "363a" and restarts at the login screen, clearing the activity
 * stack. A failed response or an HTTP error body shows a dialog built from the title and body
 * parts of the server message. Connection errors and JSON problems are only recorded.
 */
package app.api2;

import android.content.Intent;

import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.LoginActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.transfer.TransferOption;
import app.util3.AppHelper;

public class SubmitCallback implements com.androidnetworking.interfaces.JSONObjectRequestListener {

    public final PinFragment fragment;
    public SubmitCallback(PinFragment fragment) { this.fragment = fragment; }

    @Override
    public void onResponse(JSONObject jSONObject) {
        // The loading indicator is dismissed first, so every outcome, including a parse failure,
        // clears it.
        fragment.appUtils.dismissDialog();
        try {
            JSONObject responseJSONObject = AppHelper.decryptJson(jSONObject);
            boolean success = responseJSONObject.getBoolean("success");
            String message  = responseJSONObject.getString("message");
            if (success) {
                // "results" is read as a string and then parsed as a JSON object in a second step.
                String responseString = responseJSONObject.getString("results");
                JSONObject resultJSONObject = new JSONObject(responseString);
                String key   = "363a";
                String value = resultJSONObject.getString(key);
                fragment.keyValueEntry = new TransferOption(key, value);
                // The value is saved before the login screen starts, so it is stored by the time
                // that screen opens.
                fragment.sessionStore.savePref(fragment.keyValueEntry);
                Intent intent = new Intent(fragment.getActivity(), LoginActivity.class);
                intent.putExtra("REGIVASI", 0);
                fragment.startActivity(intent);
                // `finishAffinity` closes every activity in this task below the new login screen,
                // so back does not return here.
                fragment.getActivity().finishAffinity();
            } else {
                // The title ("t") and body ("b") parts of the dialog are both taken from the one
                // server message.
                String title = fragment.appUtils.extractMessage(fragment.getActivity(), message, "t");
                String body  = fragment.appUtils.extractMessage(fragment.getActivity(), message, "b");
                fragment.appUtils.showDismissibleFailedDialog(fragment.getActivity(), R.drawable.ss_registration, title, body);
            }
        } catch (JSONException jsonEx) {
            AppHelper.recordException(jsonEx);
        }
    }

    @Override
    public void onError(com.androidnetworking.error.ANError anError) {
        fragment.appUtils.dismissDialog();

        // An error code of 0 means no HTTP response was received, so there is no body to show and
        // the error is only recorded.
        if (anError.getErrorCode() == 0) {
            AppHelper.recordException(anError);
        } else {
            try {
                // The error body is parsed as plain JSON, without `decryptJson`, unlike the
                // success path.
                JSONObject jSONObject = new JSONObject(anError.getErrorBody());
                String message = jSONObject.getString("message");
                String title   = fragment.appUtils.extractMessage(fragment.getActivity(), message, "t");
                String body    = fragment.appUtils.extractMessage(fragment.getActivity(), message, "b");

                fragment.appUtils.showDismissibleFailedDialog(fragment.getActivity(), R.drawable.ss_registration, title, body);
            } catch (JSONException jsonEx) {
                AppHelper.recordException(jsonEx);
            }
        }
    }

}
