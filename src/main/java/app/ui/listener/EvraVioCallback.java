/*
 * Network callback for the EvraVio request. It decrypts the reply, shows its localized message as
 * a success or error toast, and closes the screen on success. Failures are split by error code
 * into server errors and lost connections.
 */
package app.ui.listener;

import app.util3.AppHelper;

import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.EvraVioActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class EvraVioCallback implements com.androidnetworking.interfaces.JSONObjectRequestListener {
    public final EvraVioActivity activity;

    public EvraVioCallback(EvraVioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(com.androidnetworking.error.ANError e) {
        // A non-zero code means the server answered; the code goes as a string to
        // handleErrorCodeSimple, and the body is parsed, with parse failures recorded.
        if (e.getErrorCode() != 0) {
            activity.utils.handleErrorCodeSimple(activity, String.valueOf(e.getErrorCode()));
            try {
                String jsonObject = e.getErrorBody();
                new JSONObject(jsonObject).toString();
            } catch (JSONException e2) {
                AppHelper.recordException(e2);
            }
        } else {
            // Code 0 means no HTTP response arrived, so it is shown as a lost-connection toast.
            activity.utils.showInfoToast(activity, activity.getString(R.string.koneksi_terputus));
            AppHelper.recordException(e);
        }
    }

    @Override
    public void onResponse(JSONObject jsonResponse) {
        activity.utils.dismissDialog();
        try {
            JSONObject decryptedResponse = AppHelper.decryptJson(jsonResponse);
            // If "success" or "message" is missing, a JSONException is thrown and recorded, and no
            // toast is shown.
            boolean success = decryptedResponse.getBoolean("success");
            String message = decryptedResponse.getString("message");
            String pickedMessage = activity.utils.pickLocalizedText(activity, message);

            if (success) {
                activity.utils.showSuccessToast(activity.getApplicationContext(), pickedMessage);
                activity.finish();
            } else {
                activity.utils.showErrorToast(activity.getApplicationContext(), pickedMessage);
            }
        } catch (JSONException e) {
            AppHelper.recordException(e);
        }
    }
}
