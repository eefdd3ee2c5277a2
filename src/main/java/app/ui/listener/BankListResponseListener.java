/*
 * Handles the bank-list request for the inter-bank transfer screen. A response is decrypted, its
 * "list_bank.TrfBankListResult" array is kept on the activity as JSON text, and if the session
 * holds prefill data the account, beneficiary and bank fields are filled from it. The user's
 * stored accounts are then read, and only debit-enabled ones are added to the activity's list.
 * When exactly one remains, it is selected. Errors go to the shared utilities, with code 0 taking
 * the no-internet branch.
 */
package app.ui.listener;

import app.model.AccountDetail;
import app.util3.AppHelper;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.TransferAntarBankActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BankListResponseListener implements JSONObjectRequestListener {

    public final TransferAntarBankActivity activity;

    public BankListResponseListener(TransferAntarBankActivity appContext) {
        activity = appContext;
    }

    @Override
    public void onError(ANError ex) {
        // A nonzero code comes from a server reply and goes to the code-based handler. An error
        // body that is not valid JSON is recorded.
        if (ex.getErrorCode() != 0) {
            activity.utils.handleErrorCodeSimple(activity, String.valueOf(ex.getErrorCode()));
            try {
                JSONObject errorBody = new JSONObject(ex.getErrorBody());
            } catch (JSONException e) {
                AppHelper.recordException(e);
            }
        } else {
            // Code 0 is recorded and shown as a dismissible no-internet dialog.
            AppHelper.recordException(ex);
            activity.utils
                    .showDismissibleFailedDialog(activity, R.drawable.no_internet_ss, activity.getString(R.string.no_internet), activity.getString(R.string.koneksi_terputus));
        }
    }

    @Override
    public void onResponse(JSONObject full) {
        // The loading dialog is closed before parsing, so it also closes when the payload fails to
        // parse.
        activity.utils
                .dismissDialog();
        try {
            JSONObject response = AppHelper.decryptJson(full);

            JSONObject responseObj = response.getJSONObject("list_bank");
            JSONArray responseArr = responseObj.getJSONArray("TrfBankListResult");
            // The raw array text is stored on the activity for later use; it is also reparsed
            // below only to get the loop bound.
            activity.bankListJson = responseArr.toString();

            // AUTO FILL FIELD IF "PREFILL" DATA EXIST
            JSONObject prefill = activity.userSession.prefillData;
            // A null or empty prefill object leaves all fields for the user to fill.
            if (prefill != null) {
                if (prefill.length() != 0) {
                    try {
                        activity.txtDariRekening.setText(activity.bankSession.formatValue(prefill.getString("acc_no")));
                        activity.txtKeRekening.setText(activity.bankSession.formatValue(prefill.getString("beneficery_acc")));
                        // The prefilled bank value may hold two codes joined by "|".
                        activity.bankBicCode = activity.bankSession.formatValue(prefill.getString("code_bank"));

                        String data = activity.bankBicCode;
                        String[] parts = data.split("\\|");
                        String bankCode = "";
                        String bankBicCode = "";
                        // Only a value with a "|" fills the two codes used in the lookup. For
                        // example "ABC|XYZ1" gives bankCode "ABC", and activity.bankBicCode
                        // becomes "XYZ1".
                        if (data.indexOf("|") != -1) { // Check if it has separator
                            bankCode = parts[0];
                            bankBicCode = parts[1];
                            activity.bankBicCode = bankBicCode;
                        }

                        // PARSE BANK LIST RESULT
                        JSONArray jArray = new JSONArray(activity.bankListJson);
                        for (int i = 0; i < jArray.length(); i++) {
                            JSONObject prefillObject = responseArr.getJSONObject(i);
                            String bankCodePrefill = prefillObject.getString("bankcode");
                            String bankBicCodePrefill = prefillObject.getString("bankbiccode");
                            String bankNamePrefill = prefillObject.getString("bankname");

                            // Both codes are compared ignoring case. Every matching entry writes
                            // the name and code, so the last match wins.
                            if (bankCodePrefill.equalsIgnoreCase(bankCode) && bankBicCodePrefill.equalsIgnoreCase(bankBicCode)) {
                                activity.txtBankTujuan.setText(bankNamePrefill);
                                activity.bankCode = bankCodePrefill;
                            }
                        }
                    } catch (JSONException e) {
                        // A missing prefill key ends the prefill step here, but the account
                        // loading below still runs.
                        AppHelper.recordException(e);
                    }
                }
            }
            try {
                if (activity.userSession.accountListJson != null) {
                    JSONArray jsArray = new JSONArray(activity.userSession.accountListJson);
                    for (int i = 0; i < jsArray.length(); i++) {
                        JSONObject productDataObject = jsArray.getJSONObject(i);
                        String accountNumber = productDataObject.getString("acc_no");
                        String currency = productDataObject.getString("acc_curr");
                        String accountBalance = productDataObject.getString("acc_bal");
                        String accountDebitFlag = productDataObject.getString("acc_debet_flag");
                        String accountType = productDataObject.getString("acc_type");
                        String accountProdName = productDataObject.getString("acc_prod_name");

                        // Only accounts whose debit flag is exactly "T" are offered as source
                        // accounts.
                        if (accountDebitFlag.equals("T")) {
                            AccountDetail data
                                    = new AccountDetail(
                                    accountNumber, accountBalance, currency, accountType, accountProdName
                            );
                            activity.accountList.add(data);
                        }
                    }

                    // AUTO SELECT IF AVAILABLE ACCOUNT IS 1
                    if (activity.accountList != null && activity.accountList.size() == 1) {
                        activity.txtDariRekening.setText(activity.accountList.get(0).getAccNo());
                        activity.selectedAccountProduct = activity.accountList.get(0).getAccProdName();
                        activity.txtDariRekening.setCompoundDrawables(null, null, null, null);
                    }
                }
            } catch (JSONException e) {
                // A malformed account entry stops the loop; accounts already added stay in the
                // list.
                AppHelper.recordException(e);
            }
        } catch (JSONException e) {
            AppHelper.recordException(e);
        }
    }
}
