/*
 * Handles the reply to the upgrade card request. It closes the loading dialog and decrypts the
 * JSON reply, and its "success" flag chooses between a success toast followed by finish and an
 * error toast. Both toasts show the localized "message". Network errors are handled separately by
 * error code.
 */
package app.ui.listener;

import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.UpgradeCardActivity;

import app.util3.AppHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class UpgradeCardResponseCallback implements com.androidnetworking.interfaces.JSONObjectRequestListener {
    public final UpgradeCardActivity activity;

    @Override
    public void onResponse(JSONObject response) {
        this.activity.utils.dismissDialog();
        try {
            JSONObject responseData = AppHelper.decryptJson(response);
            // A missing "success" or "message" key throws JSONException, which is only recorded,
            // so the user sees no toast.
            boolean status = responseData.getBoolean("success");
            String text_en = responseData.getString("message");
            String strTitle = this.activity.utils.pickLocalizedText(this.activity, text_en);
            if (status) {
                this.activity.utils.showSuccessToast(this.activity.getApplicationContext(), strTitle);
                this.activity.finish();
            } else {
                this.activity.utils.showErrorToast(this.activity.getApplicationContext(), strTitle);
            }
        } catch (JSONException e) {
            AppHelper.recordException(e);
        }
    }

    @Override
    public void onError(com.androidnetworking.error.ANError error) {
        // Code 0 is handled as a lost connection and shows the koneksi_terputus text. Any other
        // code, for example 500, is passed as the string "500" to handleErrorCodeSimple.
        if (error.getErrorCode() == 0) {
            this.activity.utils.showInfoToast(this.activity, this.activity.getString(R.string.koneksi_terputus));
            AppHelper.recordException(error);
        } else {
            this.activity.utils.handleErrorCodeSimple(this.activity, String.valueOf(error.getErrorCode()));
            try {
                // An error body that is not valid JSON is recorded.
                new JSONObject(error.getErrorBody());
            } catch (JSONException e) {
                AppHelper.recordException(e);
            }
        }
    }

    public UpgradeCardResponseCallback(UpgradeCardActivity act) {
        this.activity = act;
    }
}
