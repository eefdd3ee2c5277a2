/*
 * Handles the top-up submission reply for TopupKonfirmasi. With success true, it calls
 * submitTransfer when favorCheckBox is checked, then opens SuccessPaymentActivity with a
 * SuccessScreenModel, the full reply, the phone number and the amount. With success false it
 * routes on messagecode: M10 and M11 show a GlobalErrorSheet, and other codes get a home or
 * dismissible failure dialog depending on isAllowedCode. Request errors with an HTTP code go to
 * handleErrorCode, and code 0 shows the no-internet dialog.
 */
package app.ui.listener;

import android.content.Intent;

import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.SuccessPaymentActivity;
import com.elvera.mbanking.activity.TopupKonfirmasi;

import org.json.JSONException;
import org.json.JSONObject;

import app.model.SuccessScreenModel;
import app.ui.sheet.GlobalErrorSheet;
import app.util3.AppHelper;

public class TopupResponseListener implements com.androidnetworking.interfaces.JSONObjectRequestListener {

    public final TopupKonfirmasi activity;
    public final String defaultNominal;

    public TopupResponseListener(TopupKonfirmasi activity, String dn) {
        this.activity = activity;
        defaultNominal = dn;
    }

    @Override
    public void onError(com.androidnetworking.error.ANError anError) {
        activity.utils.dismissDialog();
        // A zero code takes the else branch, which presents the failure as lost connectivity using
        // the no_internet and koneksi_terputus strings.
        if (anError.getErrorCode() != 0) {
            int errorCode = anError.getErrorCode();

            String errString = String.valueOf(anError);
            String statusCode = String.valueOf(anError.getErrorCode());

            AppHelper.recordException(anError);

            activity.utils.handleErrorCode(activity, String.valueOf(anError.getErrorCode()));
        } else {
            AppHelper.recordException(anError);

            int title = R.string.no_internet;
            activity.utils.showFailedDialogHome(activity, R.drawable.no_internet_ss, activity.getString(title), activity.getString(R.string.koneksi_terputus));
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        activity.utils.dismissDialog();
        try {
            JSONObject json = AppHelper.decryptJson(response);
            String dec = String.valueOf(json);

            // success, message, messagecode and results are all required, with results an object.
            // A missing key throws JSONException, which is recorded, and no screen or dialog
            // follows, even when success was true.
            boolean success = json.getBoolean("success");
            String message = activity.utils.pickLocalizedText(activity, json.getString("message"));
            String messageCode = json.getString("messagecode");

            String unescapedMessage = activity.utils.pickLocalizedText(activity, message);
            JSONObject resultObject = json.getJSONObject("results");


            if (success) {
                // submitTransfer runs before the success screen opens, and only when favorCheckBox
                // is ticked.
                if (activity.favorCheckBox.isChecked()) {
                    activity.submitTransfer();
                }

                String metodeTf = activity.getString(R.string.metode_tf);
                String total = activity.getString(R.string.success_transfer_total);
                String title = activity.getString(R.string.success_transfer_title);
                String successBody = activity.getString(R.string.success_transfer_body);

                SuccessScreenModel model = new SuccessScreenModel(metodeTf, total, title, successBody);

                Intent intent = new Intent(activity, SuccessPaymentActivity.class);
                intent.putExtra("extra_success_model", model);
                // The whole decrypted reply goes as a string under result_json, so the receiving
                // screen gets every field of the reply, not just the model.
                intent.putExtra("result_json", String.valueOf(json));
                intent.putExtra("no_hp", activity.phoneNumber);
                // Falls back to the constructor's defaultNominal when nominal is null or empty.
                // For example, nominal "" with defaultNominal "50000" sends "50000".
                if (activity.nominal == null || activity.nominal.isEmpty()) {
                    intent.putExtra("nominal", defaultNominal);
                } else {
                    intent.putExtra("nominal", activity.nominal);
                }
                activity.startActivity(intent);
            } else {
                String title = activity.utils.extractMessage(activity, unescapedMessage, "t");
                String body = activity.utils.extractMessage(activity, unescapedMessage, "b");

                // M10 passes NoOpCloseListener, so closing the sheet does nothing. M11 differs
                // only in passing a CloseCallbackAdapter that wraps this listener.
                if (messageCode.equals("M10")) {
                    String tryAgain = activity.getString(R.string.try_again);
                    GlobalErrorSheet errSheet = new GlobalErrorSheet(title, body, tryAgain, R.drawable.icon_error_broken_heart, NoOpCloseListener.INSTANCE);

                    androidx.fragment.app.FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    errSheet.show(fragmentManager, errSheet.getTag());
                } else if (messageCode.equals("M11")) {
                    String tryAgain = activity.getString(R.string.try_again);
                    GlobalErrorSheet errSheet = new GlobalErrorSheet(title, body, tryAgain, R.drawable.icon_error_broken_heart, new CloseCallbackAdapter(this));

                    androidx.fragment.app.FragmentManager fm = activity.getSupportFragmentManager();
                    errSheet.show(fm, errSheet.getTag());
                } else {
                    int errorIcon = R.drawable.cross_ic;

                    // isAllowedCode chooses between showFailedDialogHome and
                    // showDismissibleFailedDialog, the same split TopupErrorRunnable3 uses.
                    if (AppHelper.isAllowedCode(messageCode)) {
                        activity.utils.showFailedDialogHome(activity, errorIcon, title, body);
                    } else {
                        activity.utils.showDismissibleFailedDialog(activity, errorIcon, title, body);
                    }
                }
            }

        } catch (JSONException e) {
            AppHelper.recordException(e);
        }
    }
}
