/*
 * Response handling for the virtual-account inquiry. Errors show a code-based message or a
 * no-internet dialog. A success decrypts the results, saves the "363a" value and prepares a
 * TopupKonfirmasi intent; the payment method then decides whether the user enters an amount in a
 * sheet first or goes straight to confirmation. A failed result shows its localized title and body
 * in a dialog.
 */
package app.ui.listener;

import android.content.Intent;

import app.transfer.TransferOption;
import app.ui.sheet.NominalInputSheet;
import app.util3.AppHelper;

import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.TopupKonfirmasi;
import com.elvera.mbanking.activity.VAFormActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the API response for {@link VAFormActivity}.
 */
public class VaFormCallback implements com.androidnetworking.interfaces.JSONObjectRequestListener {
    public final VAFormActivity activity;
    public final String vaNumber;

    public VaFormCallback(VAFormActivity activity, String vaNumber) {
        this.activity = activity;
        this.vaNumber = vaNumber;
    }

    @Override
    public void onError(com.androidnetworking.error.ANError e) {
        activity.utils.dismissDialog();
        // Non-zero codes came from the server and go to handleErrorCodeSimple; the body is parsed,
        // and parse failures are recorded.
        if (e.getErrorCode() != 0) {
            activity.utils.handleErrorCodeSimple(activity, String.valueOf(e.getErrorCode()));
            try {
                String s = e.getErrorBody();
                new JSONObject(s);
            } catch (JSONException ex) {
                AppHelper.recordException(ex);
            }
        } else {
            // Code 0 means no response arrived.
            activity.utils.showDismissibleFailedDialog(activity,
                    R.drawable.no_internet_ss,
                    activity.getString(R.string.no_internet),
                    activity.getString(R.string.koneksi_terputus));
            AppHelper.recordException(e);
        }
    }

    @Override
    public void onResponse(JSONObject response) {
        activity.utils.dismissDialog();
        try {
            JSONObject jsonObject = AppHelper.decryptJson(response);
            String res = "res: " + jsonObject;
            // success and message are required; if either is missing, the JSONException is
            // recorded and nothing further happens.
            boolean success = jsonObject.getBoolean("success");
            String message = jsonObject.getString("message");
            String pickedMessage = activity.utils.pickLocalizedText(activity, message);

            if (success) {
                JSONObject resultObject =
                        jsonObject.getJSONObject("results");
                // referenceno uses optString, so a missing key gives "" instead of aborting; the
                // other result fields use getString and are required.
                String trxId = resultObject.optString("referenceno");
                String trxFee = resultObject.getString("trxfee");
                String trxAmt = resultObject.getString("trxamt");
                String timestamp = resultObject.getString("363a");
                String paymentMethod = resultObject.getString("paymentmethod");
                String goodsName = resultObject.getString("goodsname");
                String billingName = resultObject.getString("billingname");

                // The value is wrapped as a TransferOption under the key "363a" and saved by
                // crypto.savePref; VoucherSubmitClickListener reads a pref of that key name for
                // its Bearer header.
                activity.progressHelper = new TransferOption("363a", timestamp);
                activity.crypto.savePref(activity.progressHelper);

                // Every extra is set before branching, so each path forwards the same intent.
                Intent nextScreenIntent = new Intent(activity.getApplication(), TopupKonfirmasi.class);
                nextScreenIntent.putExtra("flag_bundle", "2");
                nextScreenIntent.putExtra("trx_fee", trxFee);
                nextScreenIntent.putExtra("va_no", vaNumber);
                nextScreenIntent.putExtra("goods_name", goodsName);
                nextScreenIntent.putExtra("billingname", billingName);
                nextScreenIntent.putExtra("no_rek", activity.accountNumber);
                // The account holder name is read from the decrypted NamaNasabah preference.
                nextScreenIntent.putExtra("name_rek", activity.crypto.getDecryptedPref("NamaNasabah"));
                nextScreenIntent.putExtra("payment_method", paymentMethod);
                nextScreenIntent.putExtra("trx_amt", trxAmt);
                nextScreenIntent.putExtra("reference_no", trxId);
                nextScreenIntent.putExtra("acc_prod_name", activity.accountType);
                // Method "0" titles the sheet with the server amount passed through
                // formatRupiahPrefixed, for example trxAmt "50000". Method "2" uses the generic
                // nominal title. Either way, the sheet's next click is handed to a forwarder along
                // with this intent.
                if (paymentMethod.equals("0")) {
                    ((NominalInputSheet) NominalInputSheet.newInstance(activity.getString(R.string.input_transfer_amount),
                                    activity.getString(R.string.va_bottom_sheet_nominal_title,
                                            AppHelper.formatRupiahPrefixed(trxAmt)))
                            .show(activity.getSupportFragmentManager()))
                            .setNextClickListener(new AmountIntentForwarder(this, nextScreenIntent));
                } else if (paymentMethod.equals("2")) {
                    ((NominalInputSheet) NominalInputSheet.newInstance(activity.getString(R.string.input_transfer_amount),
                                    activity.getString(R.string.nominal_transfer))
                            .show(activity.getSupportFragmentManager()))
                            .setNextClickListener(new AmountIntentForwarderCopy(this, nextScreenIntent));

                } else {
                    // Any other method skips the sheet and opens confirmation with the server
                    // amount.
                    nextScreenIntent.putExtra("trx_amt", trxAmt);
                    activity.startActivity(nextScreenIntent);
                }
            } else {
                // The picked message is split into a title ("t") and a body ("b") for the failure
                // dialog.
                String modalTitle = activity.utils.extractMessage(activity,
                        pickedMessage, "t");
                String modalDesc = activity.utils.extractMessage(activity,
                        pickedMessage, "b");
                activity.utils.showDismissibleFailedDialog(activity,
                        R.drawable.cross_ic,
                        modalTitle,
                        modalDesc);
            }
        } catch (JSONException e) {
            AppHelper.recordException(e);
        }
    }
}
