/*
 * Fills the transaction receipt screen when the bank-list request returns. The response is
 * decrypted and its TrfBankListResult array is walked. The transaction JSON passed to the activity
 * as the DATA extra picks the layout: a VA transfer, a product payment, or a transfer whose
 * beneficiarybank is matched against each entry's BIC or bank code to find the bank name. Each
 * branch writes the activity's text views through static accessors and returns at the first match.
 * Failures close the dialog and are recorded, except a nonzero-code error whose body is JSON.
 */
package app.ui.listener;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.ReceiptActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.util3.AppHelper;

public class ReceiptResponseHandler implements com.androidnetworking.interfaces.JSONObjectRequestListener {
    public final ReceiptActivity activity;

    public ReceiptResponseHandler(ReceiptActivity activity) {
        this.activity = activity;
    }

    /**
     * The transaction details come from the intent, not from the response; the response only
     * supplies bank names. If the list is empty the loop never runs and no receipt field is set.
     */
    @Override
    public void onResponse(JSONObject result) {
        // The dialog is dismissed before any parsing, so it closes even when decryption or parsing
        // throws.
        ReceiptActivity.getHelper(activity).dismissDialog();
        try {
            result = AppHelper.decrypt(result);
            // A missing list_bank or TrfBankListResult key throws JSONException, which the catch
            // below records, and the receipt stays unfilled.
            JSONArray listBank = result.getJSONObject("list_bank").getJSONArray("TrfBankListResult");
            String s = activity.getIntent().getStringExtra("DATA");
            String debugLine = "getStringExtra: " + result;
            // A DATA extra that is not a JSON object makes this constructor throw JSONException,
            // handled by the same catch.
            JSONObject jsonObject = new JSONObject(s);

            // The first bank entry that fits the transaction fills the receipt
            for (int l = 0; l < listBank.length(); l++) {

                // Each entry must have bankcode, bankbiccode and bankname; getString throws when
                // one is missing, which ends the whole handler instead of skipping that entry.
                JSONObject json = listBank.getJSONObject(l);
                String bankCode = json.getString("bankcode");
                String bankBicCode = json.getString("bankbiccode");
                String bankName2 = json.getString("bankname");
                // index is -1 when beneficiarybank has no pipe, and only then is the code|BIC
                // handling below skipped.
                int index = jsonObject.getString("beneficiarybank").indexOf("|");
                // This test and the productid test below look only at the transaction, so when
                // either holds it fires on the first entry and the bank list just has to be
                // non-empty.
                if (jsonObject.getString("trxtype").equals("TRANSFER VA")) {
                    String status = ReceiptActivity.statusResId(activity, jsonObject.getString("statuscd"));
                    String dateCode = jsonObject.getString("trxdate");
                    String benefName = jsonObject.getString("beneficiaryname");
                    String benefBank = jsonObject.getString("beneficiarybank");
                    String benefAcc = jsonObject.getString("beneficiaryaccno");
                    String amount = jsonObject.getString("trxamount");
                    String adminFee = jsonObject.getString("trxfee");
                    String trxType = jsonObject.getString("trxtype");
                    String trxRef = jsonObject.getString("trxno");
                    String message = jsonObject.getString("sourcemsg");
                    String date2 = "";
                    String time2 = "";
                    // trxdate is read as a date, one space, then a time; parts past the second are
                    // ignored. With no space, date2 stays empty and parse throws ParseException,
                    // after the three title views were already set.
                    String[] parts = dateCode.split(" ");
                    if (parts.length > 1) {
                        date2 = parts[0];
                        time2 = parts[1];
                    }
                    // Both formats use the default locale, so the month name shown by dd MMMM yyyy
                    // follows the device language.
                    SimpleDateFormat inputDate = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat outputDate = new SimpleDateFormat("dd MMMM yyyy");
                    Date savedDate = inputDate.parse(date2);
                    // Only this branch relabels these three titles; the product branch calls
                    // resetLabels instead and the transfer branches leave the titles as they are.
                    ReceiptActivity.getBenefAccTitle(activity).setText(activity.getString(R.string.transfer_virtual_account));
                    ReceiptActivity.getTrfMethodTitle(activity).setText(activity.getString(R.string.transfer_message));
                    ReceiptActivity.getAdminTitle(activity).setText(activity.getString(R.string.administration_fee));
                    ReceiptActivity.getDateText(activity).setText(outputDate.format(savedDate));
                    ReceiptActivity.getTimeText(activity).setText(time2);
                    ReceiptActivity.getStatusText(activity).setText(status);
                    ReceiptActivity.showStatusOn(activity, status, ReceiptActivity.getStatusText(activity));
                    ReceiptActivity.getNameText(activity).setText(benefName);
                    ReceiptActivity.getAccountText(activity).setText(benefBank + " - " + benefAcc);
                    // Amount and fee are passed as the raw strings from the transaction to
                    // formatRupiahPrefixed.
                    ReceiptActivity.getAmountText(activity).setText(AppHelper.formatRupiahPrefixed(amount));
                    ReceiptActivity.getFeeText(activity).setText(AppHelper.formatRupiahPrefixed(adminFee));
                    ReceiptActivity.getRefText(activity).setText(trxRef);
                    ReceiptActivity.getMessageText(activity).setText(message);
                    ReceiptActivity.getMethodText(activity).setText(trxType);
                    return;
                }
                // A productid other than "-" marks a product payment; "-" sends the transaction on
                // to the bank matching below.
                if (!jsonObject.getString("productid").equals("-")) {
                    // resetLabels runs before any field is written, and only in this branch.
                    ReceiptActivity.resetLabels(activity);
                    String status = ReceiptActivity.resolveStatusMessage(activity, jsonObject.getString("statuscd"), jsonObject.getString("productid"));
                    String dateCode = jsonObject.getString("trxdate");
                    String phoneNumber = jsonObject.getString("customerno");
                    String amount = jsonObject.getString("trxamount");
                    String adminFee = jsonObject.getString("trxfee");
                    String trxRef = jsonObject.getString("trxno");
                    String message = jsonObject.getString("sourcemsg");
                    String trxType = jsonObject.getString("trxtype");
                    String productId = jsonObject.getString("productid");
                    // optString gives an empty string when beneficiaryname is absent, while every
                    // other field here uses getString and throws.
                    String customerNo = jsonObject.optString("beneficiaryname");
                    String date2 = "";
                    String time2 = "";
                    String[] parts = dateCode.split(" ");
                    if (parts.length > 1) {
                        date2 = parts[0];
                        time2 = parts[1];
                    }
                    SimpleDateFormat inputDate = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat outputDate = new SimpleDateFormat("dd MMMM yyyy");
                    Date savedDate = inputDate.parse(date2);
                    ReceiptActivity.getDateText(activity).setText(outputDate.format(savedDate));
                    ReceiptActivity.getTimeText(activity).setText(time2);
                    ReceiptActivity.getStatusText(activity).setText(status);
                    ReceiptActivity.showStatusOn(activity, status, ReceiptActivity.getStatusText(activity));
                    // The name row shows beneficiaryname when the part extracted from productid
                    // equals CalroRen ignoring case, else customerno; the same extracted part
                    // fills the account row.
                    if (ReceiptActivity.extractMessagePart(activity, productId).equalsIgnoreCase("CalroRen")) {
                        ReceiptActivity.getNameText(activity).setText(customerNo);
                    } else {
                        ReceiptActivity.getNameText(activity).setText(phoneNumber);
                    }

                    ReceiptActivity.getAccountText(activity).setText(ReceiptActivity.extractMessagePart(activity, productId));
                    ReceiptActivity.getAmountText(activity).setText(AppHelper.formatRupiahPrefixed(amount));
                    ReceiptActivity.getFeeText(activity).setText(AppHelper.formatRupiahPrefixed(adminFee));
                    ReceiptActivity.getRefText(activity).setText(trxRef);
                    ReceiptActivity.getMessageText(activity).setText(message);
                    ReceiptActivity.getMethodText(activity).setText(trxType);
                    return;
                }
                // Reached only for transfers with productid "-". When beneficiarybank equals this
                // entry's BIC, the final else names the bank from this entry; otherwise the
                // literal and pipe forms are tried.
                if (!jsonObject.getString("beneficiarybank").equals(bankBicCode)) {
                    // This literal value is checked before any entry comparison, so it fills the
                    // receipt on the first entry with a fixed bank name instead of one from the
                    // list.
                    if (jsonObject.getString("beneficiarybank").equals("485")) {
                        String status = ReceiptActivity.statusResId(activity, jsonObject.getString("statuscd"));
                        String dateCode = jsonObject.getString("trxdate");
                        String benefName = jsonObject.getString("beneficiaryname");
                        String benefBank = "Northwind Savings";
                        String benefAcc = jsonObject.getString("beneficiaryaccno");
                        String amount = jsonObject.getString("trxamount");
                        String adminFee = jsonObject.getString("trxfee");
                        String trxRef = jsonObject.getString("trxno");
                        String message = jsonObject.getString("sourcemsg");
                        String trxType = jsonObject.getString("trxtype");
                        String date2 = "";
                        String time2 = "";
                        String phoneNumber = jsonObject.getString("phone_number");
                        // The phone rows are hidden for values of two characters or fewer; a value
                        // of three or more is shown through normalizePhoneNumber. Only this branch
                        // touches the phone views, and phone_number is required here.
                        if (phoneNumber.isEmpty() || phoneNumber.length() <= 2) {
                            ReceiptActivity.getPhoneValue(activity).setVisibility(View.GONE);
                            ReceiptActivity.getPhoneTitle(activity).setVisibility(View.GONE);
                        } else {
                            ReceiptActivity.getPhoneValue(activity).setVisibility(View.VISIBLE);
                            ReceiptActivity.getPhoneTitle(activity).setVisibility(View.VISIBLE);
                            ReceiptActivity.getPhoneValue(activity).setText(app.util2.AppUtilsKt.normalizePhoneNumber(phoneNumber));
                        }

                        String[] parts = dateCode.split(" ");
                        if (parts.length > 1) {
                            date2 = parts[0];
                            time2 = parts[1];
                        }
                        SimpleDateFormat inputDate = new SimpleDateFormat("yyyy-MM-dd");
                        SimpleDateFormat outputDate = new SimpleDateFormat("dd MMMM yyyy");
                        Date savedDate = inputDate.parse(date2);
                        ReceiptActivity.getDateText(activity).setText(outputDate.format(savedDate));
                        ReceiptActivity.getTimeText(activity).setText(time2);
                        ReceiptActivity.getStatusText(activity).setText(status);
                        ReceiptActivity.showStatusOn(activity, status, ReceiptActivity.getStatusText(activity));
                        ReceiptActivity.getNameText(activity).setText(benefName);
                        ReceiptActivity.getAccountText(activity).setText(benefBank + " - " + benefAcc);
                        ReceiptActivity.getAmountText(activity).setText(AppHelper.formatRupiahPrefixed(amount));
                        ReceiptActivity.getFeeText(activity).setText(AppHelper.formatRupiahPrefixed(adminFee));
                        ReceiptActivity.getRefText(activity).setText(trxRef);
                        // An empty sourcemsg is shown as "-" here and in the BIC-match branch; the
                        // other branches show it unchanged.
                        ReceiptActivity.getMessageText(activity).setText(message.isEmpty() ? "-" : message);
                        ReceiptActivity.getMethodText(activity).setText(trxType);
                        return;
                    }
                    // Without a pipe nothing below runs and the loop moves on to the next entry.
                    if (index != -1) {
                        // split takes a regex, so the pipe is escaped; for a value A|B, x[0] is
                        // the bank code A and x[1] the BIC B.
                        String[] x = jsonObject.getString("beneficiarybank").split("\\|");
                        String bankCodeAPI = x[0];
                        String bankBicCodeBank = x[1];
                        // "-" in the BIC part means matching by bank code: the entry with the same
                        // bankcode names the bank, and every other entry is skipped with continue.
                        if (bankBicCodeBank.equals("-")) {
                            if (bankCodeAPI.equals(bankCode)) {
                                String status = ReceiptActivity.statusResId(activity, jsonObject.getString("statuscd"));
                                String dateCode = jsonObject.getString("trxdate");
                                String benefName = jsonObject.getString("beneficiaryname");
                                String benefBank = bankName2;
                                String benefAcc = jsonObject.getString("beneficiaryaccno");
                                String amount = jsonObject.getString("trxamount");
                                String adminFee = jsonObject.getString("trxfee");
                                String trxRef = jsonObject.getString("trxno");
                                String message = jsonObject.getString("sourcemsg");
                                String trxType = jsonObject.getString("trxtype");
                                String date2 = "";
                                String time2 = "";
                                String[] parts = dateCode.split(" ");
                                if (parts.length > 1) {
                                    date2 = parts[0];
                                    time2 = parts[1];
                                }
                                SimpleDateFormat inputDate = new SimpleDateFormat("yyyy-MM-dd");
                                SimpleDateFormat outputDate = new SimpleDateFormat("dd MMMM yyyy");
                                Date savedDate = inputDate.parse(date2);
                                ReceiptActivity.getDateText(activity).setText(outputDate.format(savedDate));
                                ReceiptActivity.getTimeText(activity).setText(time2);
                                ReceiptActivity.getStatusText(activity).setText(status);
                                ReceiptActivity.showStatusOn(activity, status, ReceiptActivity.getStatusText(activity));
                                ReceiptActivity.getNameText(activity).setText(benefName);
                                ReceiptActivity.getAccountText(activity).setText(benefBank + " - " + benefAcc);
                                ReceiptActivity.getAmountText(activity).setText(AppHelper.formatRupiahPrefixed(amount));
                                ReceiptActivity.getFeeText(activity).setText(AppHelper.formatRupiahPrefixed(adminFee));
                                ReceiptActivity.getRefText(activity).setText(trxRef);
                                ReceiptActivity.getMessageText(activity).setText(message);
                                ReceiptActivity.getMethodText(activity).setText(trxType);
                                return;
                            } else {
                                continue;
                            }
                        } else if (bankBicCode.equals(bankBicCodeBank)) {
                            String status = ReceiptActivity.statusResId(activity, jsonObject.getString("statuscd"));
                            String dateCode = jsonObject.getString("trxdate");
                            String benefName = jsonObject.getString("beneficiaryname");
                            String benefBank = bankName2;
                            String benefAcc = jsonObject.getString("beneficiaryaccno");
                            String amount = jsonObject.getString("trxamount");
                            String adminFee = jsonObject.getString("trxfee");
                            String trxRef = jsonObject.getString("trxno");
                            String message = jsonObject.getString("sourcemsg");
                            String trxType = jsonObject.getString("trxtype");
                            String date2 = "";
                            String time2 = "";
                            String[] parts = dateCode.split(" ");
                            if (parts.length > 1) {
                                date2 = parts[0];
                                time2 = parts[1];
                            }
                            SimpleDateFormat inputDate = new SimpleDateFormat("yyyy-MM-dd");
                            SimpleDateFormat outputDate = new SimpleDateFormat("dd MMMM yyyy");
                            Date savedDate = inputDate.parse(date2);
                            ReceiptActivity.getDateText(activity).setText(outputDate.format(savedDate));
                            ReceiptActivity.getTimeText(activity).setText(time2);
                            ReceiptActivity.getStatusText(activity).setText(status);
                            ReceiptActivity.showStatusOn(activity, status, ReceiptActivity.getStatusText(activity));
                            ReceiptActivity.getNameText(activity).setText(benefName);
                            ReceiptActivity.getAccountText(activity).setText(benefBank + " - " + benefAcc);
                            ReceiptActivity.getAmountText(activity).setText(AppHelper.formatRupiahPrefixed(amount));
                            ReceiptActivity.getFeeText(activity).setText(AppHelper.formatRupiahPrefixed(adminFee));
                            ReceiptActivity.getRefText(activity).setText(trxRef);
                            ReceiptActivity.getMessageText(activity).setText(message.isEmpty() ? "-" : message);
                            ReceiptActivity.getMethodText(activity).setText(trxType);
                            return;
                        } else if (x[0].equals("666")) {
                            String status = ReceiptActivity.statusResId(activity, jsonObject.getString("statuscd"));
                            String dateCode = jsonObject.getString("trxdate");
                            String benefName = jsonObject.getString("beneficiaryname");
                            String benefBank = activity.getString(R.string.mnc_cc);
                            String benefAcc = jsonObject.getString("beneficiaryaccno");
                            String amount = jsonObject.getString("trxamount");
                            String adminFee = jsonObject.getString("trxfee");
                            String trxRef = jsonObject.getString("trxno");
                            String message = jsonObject.getString("sourcemsg");
                            String trxType = jsonObject.getString("trxtype");
                            String date2 = "";
                            String time2 = "";
                            String[] parts = dateCode.split(" ");
                            if (parts.length > 1) {
                                date2 = parts[0];
                                time2 = parts[1];
                            }
                            SimpleDateFormat inputDate = new SimpleDateFormat("yyyy-MM-dd");
                            SimpleDateFormat outputDate = new SimpleDateFormat("dd MMMM yyyy");
                            Date savedDate = inputDate.parse(date2);
                            ReceiptActivity.getDateText(activity).setText(outputDate.format(savedDate));
                            ReceiptActivity.getTimeText(activity).setText(time2);
                            ReceiptActivity.getStatusText(activity).setText(status);
                            ReceiptActivity.showStatusOn(activity, status, ReceiptActivity.getStatusText(activity));
                            ReceiptActivity.getNameText(activity).setText(benefName);
                            ReceiptActivity.getAccountText(activity).setText(benefBank + " - " + AppHelper.maskCardNumber(benefAcc));
                            ReceiptActivity.getAmountText(activity).setText(AppHelper.formatRupiahPrefixed(amount));
                            ReceiptActivity.getFeeText(activity).setText(AppHelper.formatRupiahPrefixed(adminFee));
                            ReceiptActivity.getRefText(activity).setText(trxRef);
                            ReceiptActivity.getMessageText(activity).setText(message);
                            ReceiptActivity.getMethodText(activity).setText(trxType);
                            return;
                        } else {
                            // Neither the BIC nor code 666 matched, so the next entry is tried; if
                            // no entry fits, the receipt stays unfilled.
                            continue;
                        }

                    }
                } else {
                    // beneficiarybank holding this entry's BIC directly, with no pipe, takes the
                    // bank name from this entry.
                    String status = ReceiptActivity.statusResId(activity, jsonObject.getString("statuscd"));
                    String dateCode = jsonObject.getString("trxdate");
                    String benefName = jsonObject.getString("beneficiaryname");
                    String benefBank = bankName2;
                    String benefAcc = jsonObject.getString("beneficiaryaccno");
                    String amount = jsonObject.getString("trxamount");
                    String adminFee = jsonObject.getString("trxfee");
                    String trxRef = jsonObject.getString("trxno");
                    String message = jsonObject.getString("sourcemsg");
                    String trxType = jsonObject.getString("trxtype");
                    String date2 = "";
                    String time2 = "";
                    String[] parts = dateCode.split(" ");
                    if (parts.length > 1) {
                        date2 = parts[0];
                        time2 = parts[1];
                    }
                    SimpleDateFormat inputDate = new SimpleDateFormat("yyyy-MM-dd");
                    SimpleDateFormat outputDate = new SimpleDateFormat("dd MMMM yyyy");
                    Date savedDate = inputDate.parse(date2);
                    ReceiptActivity.getDateText(activity).setText(outputDate.format(savedDate));
                    ReceiptActivity.getTimeText(activity).setText(time2);
                    ReceiptActivity.getStatusText(activity).setText(status);
                    ReceiptActivity.showStatusOn(activity, status, ReceiptActivity.getStatusText(activity));
                    ReceiptActivity.getNameText(activity).setText(benefName);
                    ReceiptActivity.getAccountText(activity).setText(benefBank + " - " + benefAcc);
                    ReceiptActivity.getAmountText(activity).setText(AppHelper.formatRupiahPrefixed(amount));
                    ReceiptActivity.getFeeText(activity).setText(AppHelper.formatRupiahPrefixed(adminFee));
                    ReceiptActivity.getRefText(activity).setText(trxRef);
                    ReceiptActivity.getMessageText(activity).setText(message);
                    ReceiptActivity.getMethodText(activity).setText(trxType);
                    return;
                }
            }
        } catch (JSONException error) {
            // JSON errors are recorded and then dropped; fields written before the throw stay on
            // screen.
            AppHelper.recordException(error);
            error.toString();
        } catch (ParseException e) {
            // Reached when the date part of trxdate is empty or does not start with a yyyy-MM-dd
            // value.
            AppHelper.recordException(e);
            e.toString();

        }

    }

    @Override
    public void onError(com.androidnetworking.error.ANError error) {
        // Starts as the network error and is replaced by the body's parse error when a
        // nonzero-code body is not JSON; whichever it holds at the end is recorded.
        Exception exception = error;
        activity.helper.dismissDialog();
        // A zero code skips the code handling and records the ANError itself.
        if (error.getErrorCode() != 0) {
            // The numeric code is handed to handleErrorCodeSimple as text.
            activity.helper.handleErrorCodeSimple(activity, String.valueOf(error.getErrorCode()));
            // An error body that is valid JSON is not recorded
            try {
                new JSONObject(error.getErrorBody());
                return;
            } catch (JSONException e) {
                exception = e;
            }
        }
        // Reached when the code is zero or the error body is not valid JSON.
        AppHelper.recordException(exception);
    }
}
