/*
 * Network callback for the OTPLupaPassActivity request; both paths first dismiss the loading
 * dialog. An error with a server code goes to apiHelper's API error handling, and a zero code
 * shows the no-internet dialog. A decrypted response marked successful stores the results value
 * under "d54b" in preferences and restarts the app at SplashActivity, clearing the task; a failed
 * one shows a dismissible failure dialog.
 */
package app.ui.listener;

import android.content.Intent;

import app.transfer.TransferOption;
import app.util3.AppHelper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.elvera.mbanking.R;
import com.elvera.mbanking.SplashActivity;
import com.elvera.mbanking.activity.OTPLupaPassActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class OtpLupaPassResponseListener implements JSONObjectRequestListener {

    public final OTPLupaPassActivity activity;

    public OtpLupaPassResponseListener(OTPLupaPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(ANError e) {
        activity.apiHelper.dismissDialog();
        // A non-zero code means the server answered; its body must be JSON with a "message" field,
        // or the JSONException is only recorded and the user sees nothing.
        if (e.getErrorCode() != 0) {
            e.toString();
            String.valueOf(e.getErrorCode());

            try {

                final JSONObject responseObj = new JSONObject(e.getErrorBody());
                String message = responseObj.getString("message");
                String errorCode = e.getErrorCode() + "";


                activity.apiHelper.handleApiError(
                        activity,
                        errorCode,
                        message);

            } catch (JSONException je) {
                AppHelper.recordException(je);
            }

        } else {
            // Code 0 means no server response; the dialog is posted with runOnUiThread so it is
            // shown from the main thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    activity.apiHelper.showNoInternetDialog(
                            activity,
                            activity);
                }
            });

        }
    }

    @Override
    public void onResponse(JSONObject response) {
        activity.apiHelper.dismissDialog();

        try {
            // The payload is decrypted before any field is read; a missing key or bad JSON jumps
            // to the catch, which records the error without any UI feedback.
            final JSONObject responseObj = AppHelper.decryptJson(response);

            boolean rcObject = responseObj.getBoolean("success");
            String message = responseObj.getString("message");
            message = activity.apiHelper.pickLocalizedText(
                    activity,
                    message);


            if (rcObject) {

                activity.apiHelper.showInfoToast(
                        activity,
                        message);

                JSONObject results = responseObj.getJSONObject("results");
                String sessionID = results.getString("d54b");
                // The session value is stored in preferences before the app restarts, so it is
                // already saved when the new activity starts.
                activity.sessionHelper = new TransferOption("d54b", sessionID);

                //save session key
                activity.preferences.save(activity.sessionHelper);

                Intent intent = new Intent(activity, SplashActivity.class);
                activity.startActivity(intent);
                // finishAffinity closes this activity and those below it in the task, leaving
                // SplashActivity as the only screen.
                activity.finishAffinity();

            } else {
                activity.apiHelper.showDismissibleFailedDialog(
                        activity,
                        R.drawable.cross_ic,
                        activity.getString(R.string.title_regis_failed),
                        activity.apiHelper.pickLocalizedText(
                                activity,
                                message));
            }
        } catch (JSONException e) {
            AppHelper.recordException(e);
        }
    }
}
