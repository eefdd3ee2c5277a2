/*
 * Receives the entered PIN from the PIN sheet and submits the top-up for TopupKonfirmasi. When
 * topupSpin is set, it builds a body from stored preferences and the inquiry data and hands it,
 * encrypted, to the presenter's loadBillerInquiry. Otherwise it builds a body keyed by vano and
 * posts it encrypted directly, with TopupResponseListener handling the reply. Both paths pass most
 * values through AppHelper.filterInput as "string" or "integer", and post a runnable to the UI
 * thread before sending.
 */
package app.ui.listener;

import com.elvera.mbanking.activity.TopupKonfirmasi;
import com.elvera.mbanking.restfulapi.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.ui.sheet.PinInputSheet;
import app.util.AppUtils;
import app.util3.AppHelper;

public class TopupConfirmCallback implements PinInputSheet.Listener {
    public final TopupKonfirmasi konfirmasi;

    public TopupConfirmCallback(TopupKonfirmasi k) { this.konfirmasi = k; }

    @Override
    public void onPinEntered(String pin) {
        if (konfirmasi.topupSpin) {
            // The preference values under "6d24" and "c318" are read fresh each time a PIN is
            // entered.
            String d50a = konfirmasi.bankService.getPref("6d24");
            String c318 = konfirmasi.bankService.getPref("c318");
            JSONObject body = new JSONObject();
            JSONArray months = new JSONArray();
            // If any put throws, the exception is recorded and the partly filled body is still
            // sent below.
            try {
                body.put("c318", AppHelper.filterInput(c318, "string"));
                body.put("67ae", AppHelper.filterInput(pin, "string"));
                body.put("6d24", AppHelper.filterInput(d50a, "string"));
                body.put("customerid", AppHelper.filterInput(konfirmasi.phoneNumber, "integer"));
                body.put("customername", AppHelper.filterInput(konfirmasi.billingName, "string"));
                body.put("productid", AppHelper.filterInput(konfirmasi.inquiryResponse.getData().getProductId(), "integer"));
                body.put("sourceaccno", AppHelper.filterInput(konfirmasi.accountNumber, "integer"));
                body.put("amount", AppHelper.filterInput(konfirmasi.trxAmount, "integer"));
                // "period" is sent as an empty JSON array in this path.
                body.put("period", months);
                body.put("transactionid", AppHelper.filterInput(konfirmasi.inquiryResponse.getData().getTransactionid(), "integer"));
                body.put("refno", AppHelper.filterInput(konfirmasi.inquiryResponse.getData().getRefNo(), "integer"));
            } catch (JSONException e) {
                AppHelper.recordException(e);
            }
            String msg = "processTopup: " + body;
            konfirmasi.runOnUiThread(new TopupRefreshRunnable3(konfirmasi));
            // This path has no network call of its own; the presenter receives the encrypted body
            // and handles the request and its reply.
            konfirmasi.presenter.loadBillerInquiry(AppHelper.encryptJson(body));
        } else {
            String d50a = konfirmasi.bankService.getPref("6d24");
            // Dots and commas are stripped, so a formatted entry such as "50.000" becomes "50000".
            // This cleaned text is also what TopupResponseListener receives.
            String amountText = konfirmasi.nominalInput.getText().toString().replaceAll("[.,]", "");
            JSONObject body = new JSONObject();
            try {
                body.put("vano", AppHelper.filterInput(konfirmasi.vaNumber, "integer"));
                body.put("sourceaccno", AppHelper.filterInput(konfirmasi.accountNumber, "integer"));
                body.put("sourceaccname", AppHelper.filterInput(konfirmasi.accountName, "string"));
                body.put("sourcemsg", "");
                String trxAmount;
                // A preset nominal takes priority. The typed amount is used only when nominal is
                // null or empty.
                if (konfirmasi.nominal != null && !konfirmasi.nominal.isEmpty()) {
                    trxAmount = AppHelper.filterInput(konfirmasi.nominal, "integer");
                } else {
                    trxAmount = AppHelper.filterInput(amountText, "integer");
                }
                body.put("trxamt", trxAmount);
                body.put("trxfee", AppHelper.filterInput(konfirmasi.trxFee, "integer"));
                body.put("trxno", AppHelper.filterInput(konfirmasi.deviceId2, "integer"));
                String ref;
                // When referenceNo is null or empty, deviceId2 is used instead. deviceId2 is also
                // sent as trxno.
                if (konfirmasi.referenceNo != null && !konfirmasi.referenceNo.isEmpty()) {
                    ref = konfirmasi.referenceNo;
                } else {
                    ref = konfirmasi.deviceId2;
                }
                body.put("refferenceno", AppHelper.filterInput(ref, "integer"));
                body.put("trxdesc", konfirmasi.goodsName);
                body.put("deliverychannel", "NEWMBANK");
                body.put("6d24", AppHelper.filterInput(d50a, "string"));
                body.put("67ae", AppHelper.filterInput(pin, "string"));
                body.put("goodsname", AppHelper.filterInput(konfirmasi.goodsName, "string"));
                body.put("billingname", AppHelper.filterInput(konfirmasi.billingName, "string"));
            } catch (JSONException e) {
                AppHelper.recordException(e);
            }
            konfirmasi.runOnUiThread(new TopupConfirmRunnable2(konfirmasi));
            String url = URL.ENDPOINT;
            String urlBase = URL.BASE_PATH;
            // The POST builder is created for URL.BASE_PATH with a "Host" header.
            // appendEncodedAndSend then builds the "Authorization" header, starting from "Bearer
            // ", using the bank service's "363a" value.
            com.androidnetworking.common.ANRequest.PostRequestBuilder builder = AppUtils.createPair(urlBase, "Host", "MBANKING");
            StringBuilder auth = AppUtils.newBuilder("Bearer ");
            AppUtils.appendEncodedAndSend(konfirmasi.bankService, "363a", auth, builder, "Authorization");
            builder.addJSONObjectBody(AppHelper.encryptJson(body));
            builder.setPriority(com.androidnetworking.common.Priority.HIGH);
            builder.setOkHttpClient(AppHelper.createLongHttpClient());
            // TopupResponseListener receives the activity and the cleaned amount text for handling
            // the reply.
            builder.build().getAsJSONObject(new TopupResponseListener(konfirmasi, amountText));
        }
    }

    /**
     * Closing the PIN sheet sends nothing.
     */
    @Override
    public void onClose() {}
}
