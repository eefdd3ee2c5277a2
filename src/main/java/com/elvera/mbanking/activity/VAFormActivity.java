/*
 * Collects a virtual account number and a source account, then either shows a notice dialog for
 * numbers with a fixed prefix or sends an encrypted inquiry to the vaInquiry endpoint. onCreate
 * binds the views and fills the source account, either from encrypted values in session.apperJSON
 * or automatically when exactly one debit-enabled account exists. The accounts list and
 * needsAccountSelection are shared by onCreate, the text watcher and onClick, and together they
 * decide whether the next button is usable. Choosing a row in the account dialog and handling the
 * inquiry response are done by listener and callback objects that receive this activity.
 */
package com.elvera.mbanking.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.AccountAdapter;
import app.ui.callbacks.CryptoHelper;
import app.ui.callbacks.TimeoutActivity;
import app.ui.listener.BankListTouchListener3;
import app.ui.listener.DismissDialogListener;
import app.ui.listener.CalroRenClickListener;
import app.ui.listener.VAFormDismissListener;
import app.ui.listener.VAFormLoadTask;
import app.ui.listener.VaFormCallback;
import app.model.AccountDetail;
import io.realm.Realm;
import app.transfer.TransferOption;
import app.util.AppUtils;
import app.util3.AppHelper;
import app.util3.GlobalPrefs;
import app.util3.RealmHelper;

import com.elvera.mbanking.R;
import com.elvera.mbanking.restfulapi.URL;

import java.util.ArrayList;
import java.util.List;

import com.androidnetworking.common.Priority;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class VAFormActivity extends TimeoutActivity implements View.OnClickListener{

    public TextView tvDariRekening, titleText, novaTitleText;
    public EditText vaNumberField;
    public Button nextButton;
    public ImageView backImage;
    public AppHelper utils;
    /**
     * accountNumber and accountType hold the chosen source account; onCreate sets accountNumber in
     * the prefilled case and both when exactly one eligible account exists.
     */
    public String flagMnc, accountNumber, accountType;
    public GlobalPrefs session;
    public RealmHelper crypto;
    public TransferOption progressHelper;
    public Realm storage;
    /**
     * Holds only accounts whose acc_debet_flag is "T", parsed from session.localeFromPrefs;
     * onCreate fills it and the account dialog rebuilds it.
     */
    public List<AccountDetail> accounts = new ArrayList<>();
    public RecyclerView.LayoutManager layoutManager;
    public AlertDialog.Builder dialogBuilder;
    public AlertDialog alertDialog;
    public LayoutInflater inflater;
    public View dialogView;
    /**
     * Starts true; inside this class it becomes false only when onCreate finds exactly one
     * eligible account, and the text watcher reads it.
     */
    public Boolean needsAccountSelection = true;
    public Bundle extras;
    public CryptoHelper cryptoHelper;

    /**
     * Dispatches by view ID, because this activity is the click listener for the next button, the
     * source-account field and the back arrow.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_next:
                Boolean isCalroRen;
                String vaNumber = AppUtils.newBuilder("").append(vaNumberField.getText().toString()).toString();
                // Numbers starting with "700000" never reach the server and only open the notice
                // dialog, e.g. "7000001234" shows the dialog while "7100001234" goes to the
                // inquiry.
                isCalroRen = vaNumber.startsWith("700000");
                if (isCalroRen) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    AlertDialog dialog;
                    View mView = AppUtils.inflateIntoDialog(inflater, R.layout.alert_spin_va_validation, null, builder, false);
                    ImageView mButtonDismiss;

                    // The dialog is created before the listeners are attached so that the close
                    // icon and the OK button both get the same instance.
                    dialog = builder.create();

                    Button okayButton = (Button) mView.findViewById(R.id.okButton);
                    mButtonDismiss = (ImageView)mView.findViewById(R.id.closeImageView);

                    mButtonDismiss.setOnClickListener(new DismissDialogListener(this, dialog));
                    okayButton.setOnClickListener(new CalroRenClickListener(this, dialog));

                    // A transparent window background lets the layout's own shape show instead of
                    // the default dialog frame.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();

                } else {
                    // The decrypted preference stored under "6d24" is sent under the same key,
                    // next to the filtered VA number.
                    String password = crypto.getDecryptedPref("6d24");
                    JSONObject object = new JSONObject();
                    try {
                        object.put("vano", AppHelper.filterInput(vaNumber, "integer"));
                        object.put("6d24", AppHelper.filterInput(password, "string"));
                    } catch (JSONException e) {
                        AppHelper.recordException(e);
                    }

                    runOnUiThread(new VAFormLoadTask(this));

                    URL url = URL.INSTANCE;
                    com.androidnetworking.common.ANRequest.PostRequestBuilder httpConn = AppUtils.createPair(URL.vaInquiry, "Host", "MBANKING");
                    StringBuilder finalToken = new StringBuilder();
                    finalToken.append("Bearer ");
                    // The Authorization header becomes "Bearer " followed by a value derived from
                    // the stored "363a" preference, and the helper attaches it to httpConn.
                    AppUtils.appendEncodedAndSend(crypto, "363a", finalToken, httpConn, "Authorization");
                    // The request body is the encrypted form of the object, not the plain JSON.
                    httpConn.addJSONObjectBody(AppHelper.encryptJson(object));
                    httpConn.setPriority(Priority.HIGH);

                    httpConn.setOkHttpClient(AppHelper.createDefaultHttpClient());
                    // The response arrives asynchronously in VaFormCallback, which gets this
                    // activity and the VA number that was sent.
                    httpConn.build().getAsJSONObject(new VaFormCallback(this, vaNumber));
                }
                break;
            case R.id.tv_DariRekening:
                // The picker opens unless there is exactly one eligible account, because onCreate
                // already fixed that single account. With zero accounts it still opens and shows
                // the empty-state view.
                if (accounts != null && accounts.size() != 1) {
                    // Clearing before re-parsing keeps repeated taps from adding duplicate rows.
                    accounts.clear();
                    dialogBuilder = new AlertDialog.Builder(this);
                    inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                    dialogView = inflater.inflate(R.layout.alert_mnc_rekening,  null);
                    dialogBuilder.setView(dialogView);
                    dialogBuilder.setCancelable(true);
                    RecyclerView rvRekening = (RecyclerView) dialogView.findViewById(R.id.recycRekening);
                    ImageView ivClose = (ImageView) dialogView.findViewById(R.id.imgClose);
                    RelativeLayout relaNorek = (RelativeLayout) dialogView.findViewById(R.id.relaNoRek);

                    ivClose.setOnClickListener(new VAFormDismissListener(this));

                    try {
                        if (session.localeFromPrefs != null) {
                            JSONArray jsonArray = new JSONArray(session.localeFromPrefs);
                            for (int i = 0; i < jsonArray.length(); i++) {
                                JSONObject jsonData = jsonArray.getJSONObject(i);
                                String accNumb = jsonData.getString("acc_no");
                                String accCurr = jsonData.getString("acc_curr");
                                String accBal = jsonData.getString("acc_bal");
                                String accDebetFlag = jsonData.getString("acc_debet_flag");
                                String accType = jsonData.getString("acc_type");
                                String accProdName = jsonData.getString("acc_prod_name");
                                // Only entries flagged "T" are listed. A missing key throws
                                // JSONException, which ends the loop but keeps the rows already
                                // added.
                                if (accDebetFlag.equals("T")) {
                                    AccountDetail account = new AccountDetail(accNumb, accBal, accCurr, accType, accProdName);
                                    accounts.add(account);
                                }
                            }
                        }
                    } catch (JSONException e) {
                        AppHelper.recordException(e);
                    }

                    // relaNoRek acts as the empty-state view and is shown only when no account
                    // qualified.
                    if (accounts.size() == 0){
                        relaNorek.setVisibility(View.VISIBLE);
                    } else
                        relaNorek.setVisibility(View.GONE);

                    AccountAdapter adapter = new AccountAdapter(accounts);
                    layoutManager = new LinearLayoutManager(VAFormActivity.this, LinearLayoutManager.VERTICAL, false);
                    rvRekening.setLayoutManager(layoutManager);
                    rvRekening.setAdapter(adapter);

                    BankListTouchListener3 bankListTouchListener = new BankListTouchListener3(this);
                    rvRekening.addOnItemTouchListener(bankListTouchListener);
                    // alertDialog is kept in a field, where code that holds this activity, such as
                    // the row and close listeners, can reach it.
                    alertDialog = dialogBuilder.create();
                    AppUtils.setWindowBackground(0, alertDialog.getWindow());
                    alertDialog.show();
                }
                break;
            case R.id.imgBack:
                finish();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_va_form);

        tvDariRekening = (TextView) findViewById(R.id.tv_DariRekening);
        vaNumberField = (EditText) findViewById(R.id.et_number_va);
        titleText = (TextView) findViewById(R.id.txtTitle);
        novaTitleText = (TextView) findViewById(R.id.tv_title_nova);
        nextButton = (Button) findViewById(R.id.btn_next);
        backImage = (ImageView) findViewById(R.id.imgBack);

        session = GlobalPrefs.getInstance();
        utils = new AppHelper();
        storage = RealmHelper.openRealm(getApplicationContext());
        crypto = new RealmHelper(storage);
        cryptoHelper = new CryptoHelper();

        extras = getIntent().getExtras();
        // The watcher re-checks the next button after every edit of the VA field.
        vaNumberField.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both conditions are needed: e.g. clearing the field disables the button even
                // after an account is fixed, and typing does nothing while needsAccountSelection
                // is still true.
                if ((s.length() > 0) && (!needsAccountSelection)) {
                    nextButton.setEnabled(true);
                    nextButton.setBackgroundResource(R.drawable.button);
                }else{
                    nextButton.setEnabled(false);
                    nextButton.setBackgroundResource(R.drawable.button_opacity);
                }
            }
        });

        // Extras mean the screen was opened with a flag; without extras, the fields are prefilled
        // from session.apperJSON.
        if (extras != null){
            flagMnc = extras.getString("flag_mnc");

            if (flagMnc != null) {
                // Any non-null flag sets apperLogin. A flag value that matches no case keeps the
                // layout's default title.
                session.apperLogin = true;
                switch (flagMnc) {
                    case "mnc_fin":
                        titleText.setText(R.string.mnc_finance);
                        break;
                    case "mnc_ins":
                        titleText.setText(R.string.mnc_insurance);
                        break;
                    case "mnc_lif":
                        titleText.setText(R.string.mnc_life);

                        // Only this case swaps the label and hint; the check near the end of
                        // onCreate skips the reset for this same value.
                        novaTitleText.setText(R.string.mnc_policy_number);
                        vaNumberField.setHint(R.string.mnc_enter_policy_number);
                        break;
                }
            }

        } else {
            JSONObject parseJSON = session.apperJSON;
            if (parseJSON != null && parseJSON.length() != 0){
                try {
                    // The stored account and VA numbers are encrypted and are decrypted through
                    // the keystore helper before display.
                    accountNumber = cryptoHelper.decryptKeystore(parseJSON.getString("acc_no"));
                    String vaNumber = cryptoHelper.decryptKeystore(parseJSON.getString("va_no"));
                    tvDariRekening.setText(accountNumber);
                    vaNumberField.setText(vaNumber);
                    // Order matters: setText on the VA field fires the watcher, which disables the
                    // button because needsAccountSelection is still true, and this explicit enable
                    // then overrides it.
                    if (!accountNumber.equals("") && !vaNumber.equals("")) {
                        nextButton.setEnabled(true);
                        nextButton.setBackgroundResource(R.drawable.button);
                    }
                } catch (JSONException e) {
                    AppHelper.recordException(e);
                }
            }
        }

        // This runs in both branches. It parses the same data with the same "T" filter that the
        // account dialog uses.
        try {
            if (session.localeFromPrefs != null) {
                JSONArray jsonArray = new JSONArray(session.localeFromPrefs);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonData = jsonArray.getJSONObject(i);
                    String accNumb = jsonData.getString("acc_no");
                    String accCurr = jsonData.getString("acc_curr");
                    String accBal = jsonData.getString("acc_bal");
                    String accDebetFlag = jsonData.getString("acc_debet_flag");
                    String accType = jsonData.getString("acc_type");
                    String accProdName = jsonData.getString("acc_prod_name");
                    if (accDebetFlag.equals("T")) {
                        AccountDetail account = new AccountDetail(accNumb, accBal, accCurr, accType, accProdName);
                        accounts.add(account);
                    }

                }
                // With exactly one eligible account it is selected automatically, overwriting any
                // prefilled accountNumber, and the picker is turned off by clearing
                // needsAccountSelection and the field's drawables.
                if (accounts != null && accounts.size() == 1) {
                    accountNumber = accounts.get(0).getAccNo();
                    accounts.get(0).getAccBal();
                    accountType = accounts.get(0).getAccType();
                    tvDariRekening.setText(accountNumber);
                    needsAccountSelection = false;
                    tvDariRekening.setCompoundDrawables(null, null, null, null);
                    if (vaNumberField.getText().toString().length() > 0){
                        nextButton.setEnabled(true);
                        nextButton.setBackgroundResource(R.drawable.button);
                    }
                }
            }
        } catch (JSONException e) {
            AppHelper.recordException(e);
        }

        // Any flag other than the policy-number case, including null when there are no extras,
        // resets the label and hint to the VA texts.
        if (!"mnc_lif".equals(flagMnc)) {
            novaTitleText.setText(getString(R.string.virtual_account_number));
            vaNumberField.setHint(getString(R.string.masukan_nomor_va));
        }

        nextButton.setOnClickListener(this);
        backImage.setOnClickListener(this);

        tvDariRekening.setOnClickListener(this);
    }

}
