/*
 * Lets the user pick one of their cards and submit it in an encrypted request to the card-upgrade
 * endpoint. Tapping txtKartu builds a picker dialog from userSession.cardsJson, and taps on its
 * items are passed to UpgradeCardTouchListener. A submit click sends selectedCardNumber together
 * with the c318 preference, and the reply goes to UpgradeCardResponseCallback. The submit button
 * starts disabled and selectedCardNumber starts empty; this class changes neither afterwards.
 */
package com.elvera.mbanking.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvera.mbanking.R;
import com.elvera.mbanking.restfulapi.URL;

import java.util.ArrayList;
import java.util.List;

import app.model.AccountDetail;
import app.ui.adapter.AccountAdapter;
import app.ui.callbacks.TimeoutActivity;
import app.ui.listener.UpgradeCardDismissListener;
import app.ui.listener.UpgradeCardResponseCallback;
import app.ui.listener.UpgradeCardTouchListener;
import app.util.AppUtils;
import app.util3.AppHelper;
import app.util3.GlobalPrefs;
import app.util3.RealmHelper;
import io.realm.Realm;
import com.androidnetworking.common.Priority;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UpgradeCardActivity extends TimeoutActivity implements View.OnClickListener{
  public GlobalPrefs userSession;
  public Realm apiClient;
  public RealmHelper preferences;
  public AppHelper utils;
  public TextView txtKartu;
  public Button submitButton;
  public ImageView imgBack;
  /**
   * Rebuilt from the cards JSON on every open of the picker; each entry carries the full card
   * number, limit balance, currency and a masked number.
   */
  public List<AccountDetail> cardList = new ArrayList<AccountDetail>();
  /**
   * Sent as the card entry of the upgrade request.
   */
  public String selectedCardNumber = "";
  public AlertDialog.Builder dialogBuilder;
  public AlertDialog dialog;
  public View dialogView;
  public LayoutInflater layoutInflater;
  public AccountAdapter cardAdapter;
  public RecyclerView.LayoutManager layoutManager;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_upgrade_card);

    txtKartu = (TextView) findViewById(R.id.txtKartu);
    submitButton = (Button) findViewById(R.id.btn_submit);
    imgBack = (ImageView) findViewById(R.id.imgBack);

    apiClient = RealmHelper.openRealm(getApplicationContext());
    preferences = new RealmHelper(apiClient);
    utils = new AppHelper();
    userSession = GlobalPrefs.getInstance();

    submitButton.setEnabled(false);

    txtKartu.setOnClickListener(this);
    imgBack.setOnClickListener(this);
    submitButton.setOnClickListener(this);
  }

  /**
   * Dispatches by view id: submit sends the upgrade request, back finishes the activity, and the
   * card field opens the picker.
   */
  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_submit:
        // The body holds the chosen card and the value stored under c318, each passed through
        // AppHelper.filterInput; a JSONException is recorded and the request is still sent.
        String card = selectedCardNumber;
        String OTP = preferences.getDecryptedPref("c318");
        JSONObject jObj = new JSONObject();
        try {
          jObj.put("card", AppHelper.filterInput(card, "string"));
          jObj.put("c318", AppHelper.filterInput(OTP, "string"));
        }catch (JSONException e){
          AppHelper.recordException(e);
        }
        // Builds a description of the request; the result is not used
        AppUtils.newBuilder("URL: ").append(URL.UPGRADE_CARD_LOG).append(", ").append(jObj).toString();
        // Sent with a Host header, a Bearer Authorization header built from the 363a preference,
        // an encrypted body and high priority; the reply is handled asynchronously by
        // UpgradeCardResponseCallback.
        com.androidnetworking.common.ANRequest.PostRequestBuilder httpRequest = AppUtils.createPair(URL.UPGRADE_CARD, "Host","MBANKING");
        StringBuilder authHeader = AppUtils.newBuilder("Bearer ");
        AppUtils.appendEncodedAndSend(preferences, "363a", authHeader, httpRequest, "Authorization");
        httpRequest.addJSONObjectBody(AppHelper.encryptJson(jObj));
        httpRequest.setPriority(Priority.HIGH);
        httpRequest.setOkHttpClient(AppHelper.createDefaultHttpClient());
        httpRequest.build().getAsJSONObject(new UpgradeCardResponseCallback(this));
        break;
      case R.id.imgBack:
        finish();
        break;
      case R.id.txtKartu:
        // Cleared first so that each open lists every card once rather than appending to the
        // previous list.
        cardList.clear();
        dialogBuilder = new AlertDialog.Builder(this);
        layoutInflater = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        dialogView = layoutInflater.inflate(R.layout.alert_mnc_rekening, null);
        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(true);

        RecyclerView recycRekening = (RecyclerView) dialogView.findViewById(R.id.recycRekening);
        ImageView imgClose = (ImageView) dialogView.findViewById(R.id.imgClose);
        RelativeLayout relaNoRek = (RelativeLayout) dialogView.findViewById(R.id.relaNoRek);

        imgClose.setOnClickListener(new UpgradeCardDismissListener(this));

        try {
          // With no stored cards JSON the list stays empty and the no-card panel is shown.
          if (userSession.cardsJson!=null) {
            JSONArray jsonArray = new JSONArray(userSession.cardsJson);
            for (int i = 0; i < jsonArray.length(); i++) {
              JSONObject jsonObject = jsonArray.getJSONObject(i);
              String cardNumber = jsonObject.getString("card_number");
              String maskingNumber = jsonObject.getString("masking_card_number");
              String limit = jsonObject.getString("credit_limit_balance");
              String card_curr = jsonObject.getString("card_curr");
              // Setting the masked number after add still reaches the listed entry, because the
              // list holds the same object.
              AccountDetail accounts = new AccountDetail(cardNumber, limit, card_curr);
              cardList.add(accounts);
              accounts.setMaskingAccNo(maskingNumber);
            }
          }
        } catch (JSONException e) {
          AppHelper.recordException(e);
        }
        // The dialog is shown for any count: a single card is not auto-selected, and zero cards
        // shows the relaNoRek panel.
        if (cardList.size() == 0) {
          relaNoRek.setVisibility(View.VISIBLE);
        }else{
          relaNoRek.setVisibility(View.GONE);
        }

        cardAdapter = new AccountAdapter(cardList);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recycRekening.setLayoutManager(layoutManager);
        recycRekening.setAdapter(cardAdapter);
        // Taps on list items are handled by UpgradeCardTouchListener, which is given this
        // activity.
        recycRekening.addOnItemTouchListener(new UpgradeCardTouchListener(this));
        dialog = dialogBuilder.create();
        AppUtils.setWindowBackground(0, dialog.getWindow());
        dialog.show();
        break;
    }
  }
}
