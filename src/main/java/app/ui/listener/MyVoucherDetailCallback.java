/*
 * Network callback for the voucher detail request. On success it decrypts the reply and fills the
 * screen with the title, validity, description, social links and voucher code. On a failed result
 * it closes the screen and shows a toast. Errors are split by code into server errors and missing
 * responses.
 */
package app.ui.listener;

import app.util3.AppHelper;

import com.elvera.mbanking.activity.MyVoucherDetailActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyVoucherDetailCallback implements com.androidnetworking.interfaces.JSONObjectRequestListener {
    public final MyVoucherDetailActivity activity;

    public MyVoucherDetailCallback(MyVoucherDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(com.androidnetworking.error.ANError e) {
        activity.utils.dismissDialog();
        // A non-zero code is a server reply: the code goes to handleErrorCodeSimple, and the body
        // is decrypted, with parse failures recorded.
        if (e.getErrorCode() != 0) {
            String.valueOf(e);
            String.valueOf(e.getErrorCode());
            activity.utils.handleErrorCodeSimple(activity, String.valueOf(e.getErrorCode()));
            try {
                JSONObject decrypted = AppHelper.decryptJson(new JSONObject(e.getErrorBody()));
                String msg = "onError: " + decrypted;
            } catch (JSONException ex) {
                AppHelper.recordException(ex);
            }
        } else {
            // Code 0 means no response; it is only recorded, and no message is shown.
            AppHelper.recordException(e);
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        activity.utils.dismissDialog();
        try {
            response = AppHelper.decryptJson(response);
            String resStr = String.valueOf(response);
            boolean success = response.getBoolean("success");
            String message = response.getString("message");
            if (success) {
                // Every key read from results is required. A missing one throws a JSONException,
                // which is recorded, and any fields already set stay in place.
                JSONObject results = response.getJSONObject("results");
                String voucherDescription = results.getString("voucher_deal_desc");
                String titleDescription = results.getString("merchant_title_desc");
                String validUntil = results.getString("end_date");
                JSONArray facebook = results.getJSONArray("social_media_list");
                MyVoucherDetailActivity.setSocialLinks(activity, facebook);
                activity.validUntilText.setText(validUntil);

                activity.titleText.setText(titleDescription);
                activity.voucherCode = results.getString("serial_number");
                MyVoucherDetailActivity.showDescription(activity, voucherDescription);
            } else {
                activity.finish();
                // The toast uses the application context, which stays valid after finish.
                activity.utils.showInfoToast(activity.getApplicationContext(), message);
            }
        } catch (JSONException ex) {
            AppHelper.recordException(ex);
            ex.toString();
        }
    }
}
