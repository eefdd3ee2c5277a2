/*
 * Handles the response to an increase-credit-limit request. A decrypted success closes the
 * activity after a success toast. A failure shows the server message as an error toast in the
 * user's language. Network errors are either sent to the code handler or shown as a
 * lost-connection toast.
 */
package app.ui.listener;

import app.util3.AppHelper;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.IncreaseCreditLimitActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class CreditLimitResponseListener implements JSONObjectRequestListener {

    public final IncreaseCreditLimitActivity activity;

    public CreditLimitResponseListener(IncreaseCreditLimitActivity appContext) {
        activity = appContext;
    }

    @Override
    public void onError(ANError ex) {
        // error occurred
        if (ex.getErrorCode() != 0) {
            // A nonzero code is a server reply; its body is only parsed, and a parse failure is
            // recorded.
            activity.utils.handleErrorCodeSimple(activity, String.valueOf(ex.getErrorCode()));
            try {
                JSONObject errorBody = new JSONObject(ex.getErrorBody());
            } catch (JSONException e) {
                AppHelper.recordException(e);
            }
        } else {
            // Code 0 is treated as a lost connection, and the user sees a toast rather than a
            // dialog.
            activity.utils.showInfoToast(activity, activity.getString(R.string.koneksi_terputus));
            AppHelper.recordException(ex);
        }
    }

    @Override
    public void onResponse(JSONObject full) {
        activity.utils.dismissDialog();
        try {
            // Fields are read from the decrypted payload, not from the raw wrapper.
            JSONObject response = AppHelper.decryptJson(full);

            boolean success = response.getBoolean("success");
            String message = response.getString("message");
            // The server text is passed through pickLocalizedText before either toast shows it.
            String finalMessage = activity.utils.pickLocalizedText(activity, message);
            if (success) {
                activity.utils.showSuccessToast(activity.getApplicationContext(), finalMessage);
                // The activity is finished only on success; on failure it stays open so the
                // request can be retried.
                activity.finish();
            } else {
                activity.utils.showErrorToast(activity.getApplicationContext(), finalMessage);
            }
        } catch (JSONException e) {
            AppHelper.recordException(e);
        }
    }
}
