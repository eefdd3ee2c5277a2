/*
 * Parses a scanned payment QR string passed in the intent extra "result", shows its amount and
 * merchant name, and lets the user pick a source account from a dialog. onCreate walks the string
 * as a chain of entries, each a two-digit id, a two-digit length and that many value characters;
 * entries whose id is in nestedIds are split again into child entries stored under keys like
 * "26|00". All values land in qrData, from which a JSON summary is assembled, with
 * buildMerchantAccount supplying the nested part under id 51. onClick fills the account dialog
 * from the debit-enabled accounts in the login JSON.
 */
package com.elvera.mbanking.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvera.mbanking.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.ui.adapter.AccountAdapter;
import app.ui.callbacks.TimeoutActivity;
import app.ui.listener.PaymentQRDismissListener;
import app.ui.listener.PaymentQRTouchListener;
import app.model.AccountDetail;
import app.util3.AppHelper;
import app.util3.GlobalPrefs;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PembayaranQRActivity extends TimeoutActivity implements View.OnClickListener {

    private static final int MAI_ID = 26;
    private static final int MAI_ID_1 = 27;
    private static final int MAI_ID_PLUS = 51;
    private static final int UMI_ID = 62;

    /**
     * hasNestedData checks root ids against this public, non-final array, so changing its contents
     * changes which entries are split into children.
     */
    public static int[] nestedIds = {MAI_ID, MAI_ID_1, MAI_ID_PLUS, UMI_ID};

    public TextView txtDariRekening, txtMerchant;
    public EditText txtNominalTransfer;
    public ImageView imgBack;
    /**
     * Top-level values are keyed by their two-digit id and nested ones by parent id, a pipe and
     * child id; a repeated id overwrites the earlier value.
     */
    public HashMap<String, String> qrData;
    public String qrString, qrMethod, merchantName, amount;
    public AlertDialog alertDialog;
    /**
     * Filled anew each time the account dialog opens.
     */
    public List<AccountDetail> accounts = new ArrayList<>();
    public AccountAdapter adapter;
    public RecyclerView.LayoutManager layoutManager;
    public GlobalPrefs userLogin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pembayaran_qr);

        txtDariRekening = (TextView) findViewById(R.id.txtDariRekening);
        txtMerchant = (TextView) findViewById(R.id.txt_merchant);
        txtNominalTransfer = (EditText) findViewById(R.id.txtNominalTransfer);
        imgBack = (ImageView) findViewById(R.id.imgBack);
        userLogin = GlobalPrefs.getInstance();
        qrData = new HashMap<>();
        Bundle bundle = getIntent().getExtras();
        // Without extras nothing is parsed, and the amount and merchant views keep their layout
        // text.
        if (bundle != null) {

            qrString = bundle.getString("result");

            // The split array only bounds the loop and marks which indexes are skipped; every read
            // below indexes qrString directly.
            String[] output = qrString.split("");

            // each entry: two-digit id, two-digit length, then the value
            for (int i = 0; i < output.length; i++) {
                if (!output[i].equals("")) {
                    // Index i points one past the start of an entry: the id is characters i-1 and
                    // i, the length i+1 and i+2, the value starts at i+3. Parsing stops when the
                    // id and length would run past the end.
                    if (i < 1 || i + 3 > qrString.length()) {
                        break;
                    }
                    String idRoot = qrString.substring(i - 1, i + 1);
                    int valueStart = i + 3;
                    String lengthRoot = qrString.substring(i + 1, valueStart);
                    // A non-digit id or length ends parsing instead of skipping the entry; this
                    // check also keeps Integer.valueOf and hasNestedData from being given
                    // non-numeric text.
                    if (!isDigits(idRoot) || !isDigits(lengthRoot)) {
                        break;
                    }
                    int length = Integer.valueOf(lengthRoot);
                    if (hasNestedData(idRoot)) {

                        // Shifts i by four so that i-1 lands where the parent's value begins,
                        // which is where the first child id sits.
                        i += 4;
                        int length_turunans = 0;
                        // length counts the parent's value characters still unread; each child
                        // uses four header characters plus its own length. For 26150003ABC0104WXYZ
                        // the first child stores 26|00=ABC and leaves 15-7=8, the second stores
                        // 26|01=WXYZ and leaves 0.
                        while (length > 0) {
                            String idTurunan = "";
                            String lengthTurunan = "";
                            String valueTurunan = "";

                            if (i + 3 > qrString.length()) {
                                break;
                            }

                            idTurunan = qrString.substring(i - 1, i + 1);
                            lengthTurunan = qrString.substring(i + 1, i + 3);

                            if (!isDigits(lengthTurunan)) {
                                break;
                            }

                            int panjangValueTurunan = Integer.parseInt(lengthTurunan) + i + 3;

                            // A child whose value would run past the end of the string ends the
                            // nested loop without being stored.
                            if (panjangValueTurunan > qrString.length()) {
                                break;
                            }

                            valueTurunan = qrString.substring(i + 3, panjangValueTurunan);

                            length = length - (Integer.parseInt(lengthTurunan) + 4);

                            // A child claiming more than the parent has left is not stored, so
                            // only children that fit inside the declared parent length are kept.
                            if (length < 0) {
                                break;
                            }
                            System.out.println("nyapnyap99: idRoot= " + idRoot + ", idTurunan= " + idTurunan + ", lengthTurunan: " + lengthTurunan + ", Value: " + valueTurunan);

                            String keyNya = idRoot + "|" + idTurunan;

                            qrData.put(keyNya, valueTurunan);

                            // Moves past this child's header and value, so i-1 lands on the next
                            // child's id.
                            i += 4;
                            i += Integer.valueOf(lengthTurunan);

                            length_turunans += 4;
                            length_turunans += Integer.valueOf(lengthTurunan);
                        }

                        // Replaced by what the stored children consumed, so the jump below resumes
                        // right after the last stored child even if the declared parent length was
                        // not used up.
                        length = length_turunans;

                    } else {

                        // A value running past the end of the string stops parsing without storing
                        // it.
                        if (valueStart + length > qrString.length()) {
                            break;
                        }

                        String value = qrString.substring(valueStart, valueStart + length);

                        qrData.put(idRoot, value);

                        // Only amount (54), merchant name (59) and method (01) update the screen
                        // as they are read; every other top-level id is only stored.
                        switch (idRoot) {
                            case "54":
                                amount = value;
                                txtNominalTransfer.setText(amount);
                                break;
                            case "59":
                                merchantName = value;
                                txtMerchant.setText(merchantName);
                                break;
                            case "01":
                                qrMethod = value;
                                // A method value of "12" disables the amount box and removes its
                                // focus, so the amount taken from the QR cannot be edited.
                                if (qrMethod.equals("12")) {
                                    txtNominalTransfer.setEnabled(false);
                                    txtNominalTransfer.setFocusable(false);
                                    txtNominalTransfer.setFocusableInTouchMode(false);
                                }
                                break;
                        }

                        System.out.println("nyapnyap: idRoot= " + idRoot + ", length: " + length + ", Value: " + value + " ,idTurunan = " + hasNestedData(idRoot));
                    }
                    // Moves i to the end of the value; the for loop's i++ then puts i-1 on the
                    // next entry's id. For 000201 at i=1, id 00 and length 02 give value 01, i
                    // becomes 6 then 7, and the next id is read from index 6.
                    i = valueStart + length;
                }

            }

            // qrData.get returns null for ids not in the QR, and org.json's put with a null value
            // stores no key, so missing fields are simply absent from the JSON.
            JSONObject json = new JSONObject();
            try {
                json.put("indicatior", qrData.get("00"));
                json.put("method", qrData.get("01"));
                json.put("merchant_account_central", buildMerchantAccount());
                json.put("mcc", qrData.get("52"));
                json.put("currency", qrData.get("53"));
                json.put("amount", qrData.get("54"));
                json.put("tips_indicator", qrData.get("55"));
                json.put("tips_value_fixed", qrData.get("56"));
                json.put("tips_value_precentage", qrData.get("57"));
                json.put("country_code", qrData.get("58"));
                json.put("merchant_name", qrData.get("59"));
                json.put("merchant_city", qrData.get("60"));
                json.put("postal_code", qrData.get("61"));
                json.put("original_data", qrString);

            } catch (JSONException e) {
                e.toString();
            }

            String text = String.valueOf(json);

        }

        txtDariRekening.setOnClickListener(this);
        imgBack.setOnClickListener(this);
    }

    /**
     * Accepts only ASCII 0 to 9 and rejects the empty string, so a length such as " 5" fails and
     * stops the parse.
     */
    private static boolean isDigits(String s) {
        if (s.isEmpty()) {
            return false;
        }
        for (int k = 0; k < s.length(); k++) {
            char c = s.charAt(k);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    /**
     * Compares numerically, so "26" matches 26; Integer.parseInt throws on non-digits, which is
     * why onCreate runs isDigits on the id first.
     */
    public static boolean hasNestedData(String idRoot) {
        int value = Integer.parseInt(idRoot);
        for (int i : nestedIds) {
            if (i == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads the children of root id 51 from qrData; returns an empty object when 51|00 is absent,
     * and uses "URE" for merchant_criteria when 51|03 is missing. A missing 51|02 leaves
     * merchant_id out, since org.json drops null values.
     */
    public final JSONObject buildMerchantAccount() {
        JSONObject indicateObject = new JSONObject();
        String hasilQRId = qrData.get("51|00");
        if (hasilQRId != null) {
            String merchant_criteria = "";

            if (qrData.get("51|03") != null) merchant_criteria = qrData.get("51|03");
            else merchant_criteria = "URE";

            try {
                indicateObject.put("global_unique_identifier", qrData.get("51|00"));
                indicateObject.put("merchant_id", qrData.get("51|02"));
                indicateObject.put("merchant_criteria", merchant_criteria);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return indicateObject;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.txtDariRekening:

                // Clearing first stops reopening the dialog from listing the same accounts twice.
                accounts.clear();

                AlertDialog.Builder mTdpAlertDialog = new AlertDialog.Builder(PembayaranQRActivity.this);
                LayoutInflater view = (LayoutInflater) PembayaranQRActivity.this.getSystemService(LAYOUT_INFLATER_SERVICE);
                @SuppressLint("InflateParams") View mTdpDialogView = view.inflate(R.layout.alert_mnc_rekening, null);
                mTdpAlertDialog.setView(mTdpDialogView);
                mTdpAlertDialog.setCancelable(true);

                RecyclerView mRecycRekening = (RecyclerView) mTdpDialogView.findViewById(R.id.recycRekening);
                final ImageView mImgClose = (ImageView) mTdpDialogView.findViewById(R.id.imgClose);
                final RelativeLayout mRelaNoRek = (RelativeLayout) mTdpDialogView.findViewById(R.id.relaNoRek);

                mImgClose.setOnClickListener(new PaymentQRDismissListener(this));

                try {
                    // Only accounts whose acc_debet_flag is exactly "T" are offered; a missing key
                    // or malformed JSON throws, is logged, and keeps the accounts added before the
                    // failure.
                    if (userLogin.accountsJson != null) {
                        JSONArray array = new JSONArray(userLogin.accountsJson);
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);

                            final String accno = object.getString("acc_no");
                            String mDebetFlag = object.getString("acc_debet_flag");
                            if (mDebetFlag.equals("T")) {
                                AccountDetail accModelSrc = new AccountDetail(accno);
                                this.accounts.add(accModelSrc);
                            }
                        }
                    }
                } catch (JSONException e) {
                    AppHelper.logException(e);
                }

                // The no-account view appears when no debit-enabled account was found, including
                // when accountsJson is null.
                if (this.accounts.size() == 0) {
                    mRelaNoRek.setVisibility(View.VISIBLE);
                } else {
                    mRelaNoRek.setVisibility(View.GONE);
                }
                this.adapter = new AccountAdapter(this.accounts);
                this.layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                mRecycRekening.setLayoutManager(this.layoutManager);
                mRecycRekening.setAdapter(this.adapter);
                // The touch listener goes on the RecyclerView inflated for this opening, so
                // listeners do not pile up across openings.
                mRecycRekening.addOnItemTouchListener(new PaymentQRTouchListener(this));

                // Kept in the public alertDialog field, where it can be reached through the
                // activity passed to the dismiss and touch listeners.
                this.alertDialog = mTdpAlertDialog.create();
                // A ColorDrawable with color 0 is fully transparent, so only the inflated layout's
                // own background shows around the content.
                this.alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

                this.alertDialog.show();

                break;
            case R.id.imgBack:
                finish();
                break;
        }
    }
}
