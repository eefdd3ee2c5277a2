/*
 * Handles the server reply to a change-address request made from ChangeAddressActivity. A reply is
 * decrypted, and its "success" flag chooses between a success toast that closes the activity and
 * an error toast. Both toasts use the localized "message". Errors with an HTTP code go to the
 * shared error-code handler, while a code of zero shows the lost-connection toast.
 */
package app.ui.listener;

import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.ChangeAddressActivity;

import org.json.JSONException;
import org.json.JSONObject;

import app.util3.AppHelper;

public class ChangeAddressResponseHandler implements com.androidnetworking.interfaces.JSONObjectRequestListener {
    public final ChangeAddressActivity activity;

    public ChangeAddressResponseHandler(ChangeAddressActivity activity) { this.activity = activity; }
    @Override
    public void onResponse(JSONObject response) {
        // The loading dialog is dismissed before parsing, so it closes even when decryption or a
        // missing key throws.
        activity.commonUtils.dismissDialog();
        try {
            JSONObject decrypted = AppHelper.decryptJson(response);
            boolean success = decrypted.getBoolean("success");
            String message = activity.commonUtils.pickLocalizedText(activity, decrypted.getString("message"));
            if (success) {
                activity.commonUtils.showSuccessToast(activity.getApplicationContext(), message);
                activity.finish();
            } else {
                activity.commonUtils.showErrorToast(activity.getApplicationContext(), message);
            }
        } catch (JSONException e) {
            AppHelper.recordException(e);
        }
    }
    @Override
    public void onError(com.androidnetworking.error.ANError error) {
        Exception exc = error;
        // A zero error code means no HTTP status came back, so that case is shown as a lost
        // connection instead.
        if (error.getErrorCode() != 0) {
            activity.commonUtils.handleErrorCodeSimple(activity, String.valueOf(error.getErrorCode()));
            try {
                // The error body is parsed only to see whether it is JSON. A parsable body returns
                // without recording anything. A non-JSON body has its JSONException recorded in
                // place of the ANError.
                JSONObject obj = new JSONObject(error.getErrorBody());
                obj.toString();
                return;
            } catch (JSONException je) {
                exc = je;
            }
        } else {
            activity.commonUtils.showInfoToast(activity, activity.getString(R.string.koneksi_terputus));
        }
        // Reached in the zero-code case, which records the ANError itself, or when the error body
        // was not JSON.
        AppHelper.recordException(exc);
    }
}
