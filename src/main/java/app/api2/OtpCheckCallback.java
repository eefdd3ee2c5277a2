/*
 * Handles the reply to an OTP check made by OtpFragment; both paths first dismiss the fragment's
 * loading dialog. A successful decrypted reply saves otpSuccess and the d54b value from its
 * results through realmHelper. It then empties globalPrefs.value so DigitFillTask stops filling
 * the boxes. A failed reply, or an error carrying a body, shows a failure dialog built from the
 * message's title and body parts.
 */
package app.api2;

import com.elvera.mbanking.R;

import org.json.JSONException;
import org.json.JSONObject;

import app.transfer.TransferOption;
import app.util3.AppHelper;

public class OtpCheckCallback implements com.androidnetworking.interfaces.JSONObjectRequestListener {
    public final OtpFragment fragment;

    public OtpCheckCallback(OtpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(com.androidnetworking.error.ANError exception) {
        this.fragment.appHelper.dismissDialog();
        // A nonzero code means a reply body is expected; its JSON message is split into title
        // ("t") and body ("b") for the dialog. Errors with code 0, and bodies that are not such
        // JSON, are only recorded.
        if (exception.getErrorCode() != 0) {
            try {
                String message = new JSONObject(exception.getErrorBody()).getString("message");

                String title = this.fragment.appHelper.extractMessage(this.fragment.getActivity(), message, "t");
                String body = this.fragment.appHelper.extractMessage(this.fragment.getActivity(), message, "b");

                this.fragment.appHelper.showDismissibleFailedDialog(
                        this.fragment.getActivity(),
                        R.drawable.cross_ic,
                        title,
                        body);
            } catch (JSONException exception2) {
                AppHelper.recordException(exception2);
            }
        } else {
            AppHelper.recordException(exception);
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        this.fragment.appHelper.dismissDialog();

        try {
            JSONObject object12 = AppHelper.decryptJson(response);

            boolean success = object12.getBoolean("success");
            String localizedMessage = object12.getString("message");

            // otpSuccess is saved as "true" or "false" before branching, so failures are stored
            // too.
            this.fragment.transferOption = new TransferOption("otpSuccess", String.valueOf(success));

            this.fragment.realmHelper.savePref(this.fragment.transferOption);

            if (success) {
                String result = object12.getString("results");
                // results is itself a JSON string, so it is parsed a second time to reach d54b.
                String d54b = new JSONObject(result).getString("d54b");

                this.fragment.transferOption = new TransferOption("d54b", d54b);
                this.fragment.realmHelper.savePref(this.fragment.transferOption);
                this.fragment.globalPrefs.value = "";
            } else {
                // Here the raw message is split directly, without pickLocalizedText.
                String title = this.fragment.appHelper.extractMessage(this.fragment.getActivity(), localizedMessage, "t");

                String body = this.fragment.appHelper.extractMessage(this.fragment.getActivity(), localizedMessage, "b");

                this.fragment.appHelper.showDismissibleFailedDialog(
                        this.fragment.getActivity(),
                        R.drawable.cross_ic,
                        title,
                        body);
            }
        } catch (JSONException exception) {
            AppHelper.recordException(exception);
        }
    }
}
