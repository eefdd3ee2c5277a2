/*
 * Receives the reply to the card PIN creation request made from CreatePINCCActivity, dismissing
 * the loading dialog first on both paths. A decrypted reply with success true opens
 * SuccessNonPaymentActivity with a SuccessNonPaymentModel built from string resources. With
 * success false, the server's title and body appear in a dismissible failure dialog. Request
 * errors with an HTTP code go to handleErrorCodeSimple, and those with code 0 are only recorded.
 */
package app.ui.listener;

import android.content.Intent;

import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.CreatePINCCActivity;
import com.elvera.mbanking.activity.SuccessNonPaymentActivity;
import com.elvera.mbanking.model.SuccessNonPaymentModel;

import org.json.JSONException;
import org.json.JSONObject;

import app.util3.AppHelper;

public class CreatePinResponseListener implements com.androidnetworking.interfaces.JSONObjectRequestListener {

    public final CreatePINCCActivity activity;

    public CreatePinResponseListener(CreatePINCCActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(com.androidnetworking.error.ANError anError) {
        activity.commonUtils.dismissDialog();

        if (anError.getErrorCode() != 0) {
            String errString = String.valueOf(anError);
            int statusCode = anError.getErrorCode();
            String statusString = String.valueOf(anError.getErrorCode());

            activity.commonUtils.handleErrorCodeSimple(activity, statusString);
        } else {
            AppHelper.recordException(anError);
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        activity.commonUtils.dismissDialog();
        try {
            // A missing success or message key throws JSONException, which is printed, and no
            // dialog or new screen appears.
            JSONObject jsonResponse = AppHelper.decryptJson(response);

            boolean success = jsonResponse.getBoolean("success");
            String message = jsonResponse.getString("message");

            // The message is localized and split into its t and b parts before the success test,
            // but only the failure branch shows them.
            String unescapedMessage = activity.commonUtils.pickLocalizedText(activity, message);
            String title = activity.commonUtils.extractMessage(activity, unescapedMessage, "t");
            String body = activity.commonUtils.extractMessage(activity, unescapedMessage, "b");

            if (success) {
                String s = activity.getString(R.string.title_regis_success);
                String s2 = activity.getString(R.string.success_create_cc_pin_enjoy);

                // The model's title, body and button label all come from string resources, so the
                // success screen shows fixed text whatever the server's message says.
                SuccessNonPaymentModel model = new SuccessNonPaymentModel(
                        activity.getString(R.string.success_create_pin_cc_title),
                        activity.getString(R.string.success_create_pin_cc_body),
                        activity.getString(R.string.ok)
                );

                Intent intent = new Intent(activity, SuccessNonPaymentActivity.class);
                // The model and the flag travel under these two extra keys, which the receiving
                // activity must look up by the same names.
                intent.putExtra("extra_success_non_payment", model);
                intent.putExtra("extra_success_non_payment_flag", false);
                activity.startActivity(intent);
            } else {

                int icon = R.drawable.cross_ic;
                activity.commonUtils.showDismissibleFailedDialog(activity, icon, title, body);
            }

        } catch (JSONException e) {

            e.printStackTrace();
        }
    }
}
