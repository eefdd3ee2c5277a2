/*
 * Collects the inputs for a transfer to another bank (source account, destination bank and
 * account, amount, optional message and optional schedule) and passes them as one JSON string to
 * TransferMethodActivity. onCreate wires the views and sends an encrypted bank-list inquiry whose
 * reply goes to BankListResponseListener. It also attaches watchers that reformat the amount and
 * re-run updateSubmitButton after each change. onClick builds the account and bank picker dialogs
 * from the JSON strings in userSession.accountsJson and bankListJson, and on submit repeats the
 * button's checks before packing the fields. The fields are public, and each listener class is
 * constructed with this activity.
 */
package com.elvera.mbanking.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvera.mbanking.R;
import com.elvera.mbanking.restfulapi.URL;
import com.elvera.mbanking.view.transfermethod.TransferMethodActivity;

import java.util.ArrayList;
import java.util.List;

import app.model.AccountDetail;
import app.model.StringTriple;
import app.ui.adapter.AccountAdapter;
import app.ui.adapter.BankAdapter;
import app.ui.callbacks.CryptoHelper;
import app.ui.callbacks.TimeoutActivity;
import app.ui.listener.AntarBankMessageFilter;
import app.ui.listener.AntarBankSearchWatcher;
import app.ui.listener.BankListResponseListener;
import app.ui.listener.BankListTouchListener;
import app.ui.listener.BankListTouchListener2;
import app.ui.listener.TransferBankDismissListener;
import app.ui.listener.TransferBankSelectListener;
import app.ui.listener.TransferDialogDismissListener;
import app.ui.sheet.ScheduleTransferSheet;
import app.util.AppUtils;
import app.util3.AppHelper;
import app.util3.GlobalPrefs;
import app.util3.RealmHelper;
import app.feature.listener.TextWatcherAdapter;
import io.realm.Realm;
import m.i.a.w.schedule.ModelDataScheduled;
import com.androidnetworking.common.Priority;
import com.google.gson.Gson;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TransferAntarBankActivity extends TimeoutActivity implements View.OnClickListener{
  public GlobalPrefs userSession;
  public CryptoHelper bankSession;
  public AppHelper utils;
  public RealmHelper preferences;
  public Realm apiClient;
  public TextView txtDariRekening,txtBankTujuan,txtCounter;
  public EditText txtKeRekening, txtNominalTransfer,txtPesanOpsional;
  public ImageView imgBack;
  /**
   * Rebuilt from bankListJson each time the bank picker opens; each entry holds code, BIC code and
   * name, in that order.
   */
  public List<StringTriple> bankList = new ArrayList<>();
  /**
   * Rebuilt on every tap of the source-account field and holds only accounts whose acc_debet_flag
   * is "T".
   */
  public List<AccountDetail> accountList = new ArrayList<>();
  public AlertDialog.Builder dialogBuilder;
  public LayoutInflater layoutInflater;
  public View dialogView;
  public AlertDialog dialog;
  public AccountAdapter accountAdapter;
  public RecyclerView.LayoutManager layoutManager;
  /**
   * This class only reads bankCode and bankBicCode, copying them into the BANK and BIC_CODE
   * entries on submit; both start as empty strings.
   */
  public String bankCode = "";
  public String bankBicCode = "";
  /**
   * JSON array of objects with bankcode, bankbiccode and bankname, parsed afresh each time the
   * bank picker opens.
   */
  public String bankListJson = "";
  public Button btnSubmit;
  public BankAdapter bankAdapter;
  public CheckBox cbScheduled;
  public ScheduleTransferSheet transferFeeFragment;
  public FragmentManager fragmentManager;
  /**
   * Product name of the chosen source account, sent as the DATATF2 extra; in this class it is
   * assigned only when exactly one debit account exists.
   */
  public String selectedAccountProduct;
  /**
   * Serialised with Gson into dataScheduled only while the schedule checkbox is ticked; starts
   * null.
   */
  public ModelDataScheduled scheduledData = null;

  /**
   * Dispatches by view id to back, the schedule checkbox, the source-account picker, the
   * destination-bank picker and submit.
   */
  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.imgBack:
        finish();
        break;
      case R.id.cbScheduled:
        // A click that ticks the box un-ticks it again and opens the schedule sheet instead; a
        // click that clears the box leaves it cleared.
        if (cbScheduled.isChecked()) {
          cbScheduled.setChecked(false);
          transferFeeFragment.show(fragmentManager, transferFeeFragment.getTag());
        }
        break;
      case R.id.txtDariRekening:
        // Cleared first so that reopening the picker does not append the accounts a second time.
        accountList.clear();
        dialogBuilder = new AlertDialog.Builder(this);
        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialogView = layoutInflater.inflate(R.layout.alert_mnc_rekening, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(true);

        RecyclerView recycRekening = (RecyclerView) dialogView.findViewById(R.id.recycRekening);
        ImageView imgClose = (ImageView) dialogView.findViewById(R.id.imgClose);
        RelativeLayout relaNoRek = (RelativeLayout) dialogView.findViewById(R.id.relaNoRek);

        imgClose.setOnClickListener(new TransferBankDismissListener(this));

        try {
          // With no stored accounts JSON the list stays empty, and the dialog below shows the
          // no-account panel.
          if (userSession.accountsJson!=null) {
            JSONArray jsonArray = new JSONArray(userSession.accountsJson);
            for (int i = 0; i < jsonArray.length(); i++) {
              JSONObject jsonObject = jsonArray.getJSONObject(i);
              String no_account = jsonObject.getString("acc_no");
              String curr = jsonObject.getString("acc_curr");
              String balance = jsonObject.getString("acc_bal");
              String debet_flag = jsonObject.getString("acc_debet_flag");
              String acc_type = jsonObject.getString("acc_type");
              String acc_prod_name = jsonObject.getString("acc_prod_name");
              // Only accounts flagged "T" for debit are offered; every other account is skipped.
              if (debet_flag.equals("T")) {
                AccountDetail accounts = new AccountDetail(no_account, balance, curr, acc_type, acc_prod_name);
                accountList.add(accounts);
              }
            }
            // A single debit account is selected directly, without showing the picker
            if (accountList!=null && accountList.size()==1) {
              txtDariRekening.setText(accountList.get(0).getAccNo());
              selectedAccountProduct = accountList.get(0).getAccProdName();
            }
          }
        } catch (JSONException e) {
          AppHelper.recordException(e);
        }
        // The dialog is built only for zero or several accounts. For example, accounts A flagged
        // "T" and B flagged "F" give one entry, so A is filled in directly and no dialog appears.
        if (accountList!=null && accountList.size()!=1) {
          if (accountList.size() == 0) {
            relaNoRek.setVisibility(View.VISIBLE);
          }else{
            relaNoRek.setVisibility(View.GONE);
          }
          accountAdapter = new AccountAdapter(accountList);
          layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
          recycRekening.setLayoutManager(layoutManager);
          recycRekening.setAdapter(accountAdapter);
          // Taps on list items are handled by BankListTouchListener, which is given this activity.
          recycRekening.addOnItemTouchListener(new BankListTouchListener(this));
          dialog = dialogBuilder.create();
          AppUtils.setWindowBackground(0, dialog.getWindow());
          dialog.show();
        }
        break;
      case R.id.txtBankTujuan:
        // Cleared and rebuilt from bankListJson on every open, so repeated opens do not duplicate
        // banks.
        bankList.clear();
        dialogBuilder = new AlertDialog.Builder(this);
        layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialogView = layoutInflater.inflate(R.layout.alert_list_bank, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(true);

        final EditText txtCari = (EditText) dialogView.findViewById(R.id.txtCari);
        RecyclerView recyclerView = (RecyclerView) dialogView.findViewById(R.id.recyclerView);
        ImageView imgClose2 = (ImageView) dialogView.findViewById(R.id.img_close);

        try {
          JSONArray jsonArray = new JSONArray(bankListJson);
          // A malformed entry ends parsing at that point; banks read before it stay in the list,
          // and the exception is recorded.
          for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            String code = jsonObject.getString("bankcode");
            String bic_code = jsonObject.getString("bankbiccode");
            String name = jsonObject.getString("bankname");

            StringTriple bank = new StringTriple(code,bic_code,name);
            bankList.add(bank);
          }

        } catch (JSONException e) {
          AppHelper.recordException(e);
        }

        bankAdapter = new BankAdapter(bankList);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(bankAdapter);

        // Text typed in the search box is handled by AntarBankSearchWatcher, which gets this
        // activity and the box itself.
        txtCari.addTextChangedListener(new AntarBankSearchWatcher(this, txtCari));
        recyclerView.addOnItemTouchListener(new BankListTouchListener2(this));

        dialog = dialogBuilder.create();
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        imgClose2.setOnClickListener(new TransferDialogDismissListener(this));
        dialog.show();

        break;
      case R.id.btnSubmit:
        // Checks follow the order of the form fields, and only the first failing one shows a
        // toast. The amount is parsed after stripping dots and commas, so a displayed 10.000 reads
        // as 10000 and passes the minimum.
        if (txtDariRekening.getText().toString().equals("")) {
          utils.showInfoToast(this, getResources().getString(R.string.dari_rekening_kosong));
        }else if (txtBankTujuan.getText().toString().equals("")) {
          utils.showInfoToast(this, getResources().getString(R.string.bank_kosong));
        }else if (txtKeRekening.getText().toString().equals("")) {
          utils.showInfoToast(this, getResources().getString(R.string.ke_rekening_kosong));
        }else if (txtNominalTransfer.getText().toString().equals("")) {
          // An empty amount shows the same below-minimum message as one under 10000.
          utils.showInfoToast(this, getResources().getString(R.string.nominal_kurang_dari_10k));
        }else if (Long.parseLong(txtNominalTransfer.getText().toString().replaceAll("[.,]","")) < 10000) {
          utils.showInfoToast(this, getResources().getString(R.string.nominal_kurang_dari_10k));
        }else {
          // If a put throws, the entries added so far remain and the intent is still sent with
          // them.
          JSONObject jObj = new JSONObject();
          try {
            jObj.put("DARI", txtDariRekening.getText().toString());
            jObj.put("BANK", bankCode);
            jObj.put("BIC_CODE", bankBicCode);
            jObj.put("BANK_DESC", txtBankTujuan.getText().toString());
            jObj.put("KE", txtKeRekening.getText().toString());
            // NOMINAL carries the formatted display text, separators included, not the parsed
            // number.
            jObj.put("NOMINAL", txtNominalTransfer.getText().toString());
            jObj.put("PESAN", txtPesanOpsional.getText().toString());
            // When scheduled, dataScheduled holds a nested JSON string; otherwise it holds an
            // empty string.
            jObj.put("dataScheduled",cbScheduled.isChecked()?new Gson().toJson(scheduledData):"");

          } catch (JSONException e) {
            AppHelper.recordException(e);
          }
          Intent intent = new Intent(this, TransferMethodActivity.class);
          // The whole payload travels as the single string extra DATATF; the account product name
          // travels separately as DATATF2.
          intent.putExtra("DATATF", String.valueOf(jObj));
          intent.putExtra("DATATF2", selectedAccountProduct);
          startActivity(intent);
        }
        break;
    }
  }

  /**
   * The base context is passed through AppUtilsKt.applySavedLanguage, and the returned context is
   * the one the superclass attaches.
   */
  @Override public void attachBaseContext(Context baseContext) {
    super.attachBaseContext(app.util2.AppUtilsKt.applySavedLanguage(baseContext));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_transfer_antar_bank);

    // This Realm backs the RealmHelper used for every decrypted preference read in this class.
    apiClient = RealmHelper.openRealm(getApplicationContext());
    preferences = new RealmHelper(apiClient);
    utils = new AppHelper();
    bankSession = new CryptoHelper();
    userSession = GlobalPrefs.getInstance();
    // This adapter is replaced by a new BankAdapter each time the bank picker opens.
    bankAdapter = new BankAdapter(this);

    imgBack = (ImageView) findViewById(R.id.imgBack);
    txtDariRekening = (TextView) findViewById(R.id.txtDariRekening);
    txtBankTujuan = (TextView) findViewById(R.id.txtBankTujuan);
    txtKeRekening = (EditText) findViewById(R.id.txtKeRekening);
    txtNominalTransfer = (EditText) findViewById(R.id.txtNominalTransfer);
    txtPesanOpsional = (EditText) findViewById(R.id.txtPesanOpsional);
    txtCounter = (TextView) findViewById(R.id.txtCounter);
    btnSubmit = (Button) findViewById(R.id.btnSubmit);
    cbScheduled = (CheckBox) findViewById(R.id.cbScheduled);

    // The values read under the keys 6d24 and c318 are sent under those same keys. The result of
    // the 363a read is discarded, and that key is used again below for the Authorization header.
    String PIN = preferences.getDecryptedPref("6d24");
    String OTP = preferences.getDecryptedPref("c318");
    preferences.getDecryptedPref("363a");

    JSONObject jObj = new JSONObject();
    try {
      jObj.put("6d24", AppHelper.filterInput(PIN, "string"));
      jObj.put("c318",AppHelper.filterInput(OTP, "string"));
      // trxtype is fixed at RTGS for this inquiry.
      jObj.put("trxtype",AppHelper.filterInput("RTGS", "string"));
    }catch (JSONException e){
      AppHelper.recordException(e);
    }

    // The bank list is requested as soon as the screen is created, with a Host header, a Bearer
    // Authorization header built via appendEncodedAndSend from the 363a key, and a body encrypted
    // by AppHelper.encryptJson. The reply arrives asynchronously at BankListResponseListener.
    com.androidnetworking.common.ANRequest.PostRequestBuilder httpRequest = AppUtils.createPair(URL.BANK_LIST_INQUIRY, "Host","MBANKING");
    StringBuilder authHeader = AppUtils.newBuilder("Bearer ");
    AppUtils.appendEncodedAndSend(preferences, "363a", authHeader, httpRequest, "Authorization");
    httpRequest.addJSONObjectBody(AppHelper.encryptJson(jObj));
    httpRequest.setPriority(Priority.HIGH);
    httpRequest.setOkHttpClient(AppHelper.createDefaultHttpClient());
    httpRequest.build().getAsJSONObject(new BankListResponseListener(this));

    // The schedule sheet is created once and reused on every checkbox click; its listener is given
    // this activity.
    transferFeeFragment = new ScheduleTransferSheet();
    transferFeeFragment.listener = new TransferBankSelectListener(this);
    fragmentManager = getSupportFragmentManager();

    txtDariRekening.setOnClickListener(this);
    txtBankTujuan.setOnClickListener(this);
    btnSubmit.setOnClickListener(this);
    imgBack.setOnClickListener(this);
    cbScheduled.setOnClickListener(this);

    txtNominalTransfer.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      // The watcher removes itself before setText and adds itself back afterwards, so its own
      // setText does not trigger afterTextChanged again and recurse. After each replacement the
      // cursor is moved to the end and the submit button state is re-evaluated.
      @Override
      public void afterTextChanged(Editable s) {
        // An emptied field is set back to empty without formatting.
        if(s.length() == 0) {
          txtNominalTransfer.removeTextChangedListener(this);
          txtNominalTransfer.setText("");
        } else {
          txtNominalTransfer.removeTextChangedListener(this);
          txtNominalTransfer.setText(utils.formatIdr(txtNominalTransfer.getText().toString()));
        }
        AppUtils.moveCursorToEnd(txtNominalTransfer);
        txtNominalTransfer.addTextChangedListener(this);
        updateSubmitButton(TransferAntarBankActivity.this);
      }
    });

    // Each remaining required field re-checks the submit button on every change; the optional
    // message does not.
    txtBankTujuan.addTextChangedListener(new TextWatcherAdapter(){
      @Override
      public void afterTextChanged(Editable s) {
        updateSubmitButton(TransferAntarBankActivity.this);
      }
    });
    txtDariRekening.addTextChangedListener(new TextWatcherAdapter(){
      @Override
      public void afterTextChanged(Editable s) {
        updateSubmitButton(TransferAntarBankActivity.this);
      }
    });
    txtKeRekening.addTextChangedListener(new TextWatcherAdapter(){
      @Override
      public void afterTextChanged(Editable s) {
        updateSubmitButton(TransferAntarBankActivity.this);
      }
    });

    // Message input goes through AntarBankMessageFilter first, then a 20-character cap.
    InputFilter ifteksAlphaNumeric = new AntarBankMessageFilter(this);
    txtPesanOpsional.setFilters(new InputFilter[]{
            ifteksAlphaNumeric, new InputFilter.LengthFilter(20)});

    txtPesanOpsional.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {

      }

      @Override
      public void afterTextChanged(Editable s) {
        // The counter shows the current message length, which the length filter keeps at 20 or
        // below.
        txtCounter.setText(getString(R.string.message_length_placeholder,s.toString().length()));
      }
    });

  }

  /**
   * Enables the button with the normal background only when all four required fields are filled
   * and the amount, stripped of dots and commas, is at least 10000; otherwise it disables the
   * button with the faded background. The && chain stops at the first empty field, so parseLong
   * only sees a non-empty amount. For example, "9.500" becomes 9500 and keeps the button disabled,
   * while "10.000" becomes 10000 and enables it.
   */
  public static void updateSubmitButton(TransferAntarBankActivity activity) {
    if (!activity.txtDariRekening.getText().toString().equals("") &&
            !activity.txtBankTujuan.getText().toString().equals("") &&
            !activity.txtKeRekening.getText().toString().equals("") &&
            !activity.txtNominalTransfer.getText().toString().equals("") &&
            Long.parseLong(activity.txtNominalTransfer.getText().toString().replaceAll("[.,]", ""))>=10000) {
      activity.btnSubmit.setEnabled(true);
      activity.btnSubmit.setBackgroundResource(R.drawable.button);
    } else {
      activity.btnSubmit.setEnabled(false);
      activity.btnSubmit.setBackgroundResource(R.drawable.button_opacity);
    }
  }
}
