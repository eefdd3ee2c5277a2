/*
 * Lets the user pick one of the cards held as JSON in the shared GlobalPrefs session and then send
 * a request for it. onCreate opens Realm, wraps it in a RealmHelper and routes the card field,
 * back image and submit button to onClick. Tapping the card field rebuilds cardList from
 * session.cardListJson and shows it in a dialog. Tapping submit posts an encrypted JSON body
 * holding cardNumber and a decrypted stored value, and EvraVioCallback receives the response. The
 * dismiss, touch and response objects are each given this activity, and its state is kept in
 * public fields that they can reach.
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

import app.ui.adapter.AccountAdapter;
import app.ui.callbacks.TimeoutActivity;
import app.ui.listener.CardListTouchListener;
import app.ui.listener.EvraVioCallback;
import app.ui.listener.EvraVioDismissListener;
import app.model.AccountDetail;
import app.util3.AppHelper;
import app.util3.GlobalPrefs;
import app.util3.RealmHelper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.realm.Realm;

public class EvraVioActivity extends TimeoutActivity implements View.OnClickListener {

    public ImageView backImage;
    public RealmHelper apiClient;
    public AlertDialog.Builder dialogBuilder;
    public AlertDialog dialog;
    public RecyclerView.LayoutManager layoutManager;
    public AccountAdapter cardAdapter;
    /**
     * This one list is reused for every opening of the dialog, and each new AccountAdapter is
     * built on top of it.
     */
    public List<AccountDetail> cardList = new ArrayList<>();
    public LayoutInflater inflater;
    public View dialogView;
    /**
     * Starts empty, and within this class it is only read in the submit branch, so the request
     * carries whatever value the field holds at that moment.
     */
    public String cardNumber = "";
    public TextView cardText;
    public Button submitButton;
    public AppHelper utils;
    public Realm database;
    public GlobalPrefs session;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_supplementary_card);
        cardText = findViewById(R.id.txtKartu);
        submitButton = findViewById(R.id.btn_submit);
        backImage = findViewById(R.id.imgBack);
        // The Realm opened here backs apiClient, which the submit branch uses to read the
        // decrypted preference and to build the Authorization header.
        database = RealmHelper.openRealm(getApplicationContext());
        apiClient = new RealmHelper(database);
        utils = new AppHelper();
        session = GlobalPrefs.getInstance();

        submitButton.setEnabled(false);

        cardText.setOnClickListener(this);
        backImage.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.txtKartu:
                // Clearing first keeps repeated taps on the card field from appending the same
                // cards again.
                cardList.clear();
                dialogBuilder = new AlertDialog.Builder(this);
                inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                dialogView = inflater.inflate(R.layout.alert_mnc_rekening, null);
                dialogBuilder.setView(dialogView);
                dialogBuilder.setCancelable(true);


                RecyclerView recyclerView = dialogView.findViewById(R.id.recycRekening);
                ImageView imgClose = dialogView.findViewById(R.id.imgClose);
                RelativeLayout relaNoRek = dialogView.findViewById(R.id.relaNoRek);

                imgClose.setOnClickListener(new EvraVioDismissListener(this));
                try {
                    // When no JSON is stored, the loop is skipped and the list stays empty, so the
                    // empty-state row is shown below.
                    if (session.cardListJson != null) {
                        JSONArray jsonArray = new JSONArray(session.cardListJson);
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);

                            // get card number
                            String cardNo = object.getString("card_number");
                            String maskingNumber = object.getString("masking_card_number");
                            String accBalance = object.getString("credit_limit_balance");
                            String accCurrency = object.getString("card_curr");

                            AccountDetail detail = new AccountDetail(cardNo,
                                    accBalance,
                                    accCurrency);
                            cardList.add(detail);
                            // The masked number is set after the detail is added to the list,
                            // which is fine because the list holds the same object the adapter
                            // will show.
                            detail.setMaskingAccNo(maskingNumber);
                        }

                    }
                } catch (JSONException exception) {
                    AppHelper.recordException(exception);
                }

                // relaNoRek is the empty-state row. It is shown only when parsing produced no
                // cards, whether the JSON was absent, empty or failed on its first entry.
                if (cardList.size() == 0) {
                    relaNoRek.setVisibility(View.VISIBLE);
                } else {
                    relaNoRek.setVisibility(View.GONE);
                }

                cardAdapter = new AccountAdapter(cardList);
                layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setAdapter(cardAdapter);

                // The touch listener is given this activity, so item touches in the list are
                // handled with access to its public fields.
                CardListTouchListener cardListTouchListener = new CardListTouchListener(this);

                recyclerView.addOnItemTouchListener(cardListTouchListener);

                dialog = dialogBuilder.create();
                app.util.AppUtils.setWindowBackground(0, dialog.getWindow());
                dialog.show();
                break;
            case R.id.imgBack:
                finish();
                break;
            case R.id.btn_submit:
                String cardNo = cardNumber;
                // The value stored under key "c318" is read in decrypted form and sent under the
                // same key name.
                String password = apiClient.getDecryptedPref("c318");
                JSONObject param = new JSONObject();
                try {
                    param.put("card", AppHelper.filterInput(cardNo, "string"));
                    param.put("c318", AppHelper.filterInput(password, "string"));
                } catch (JSONException ex) {
                    AppHelper.recordException(ex);
                }
                String requestStr = "URL: " + URL.baseUrl + ", " + param;

                // The request builder comes from AppUtils.createPair, given the endpoint URL and
                // the strings "Host" and "MBANKING".
                com.androidnetworking.common.ANRequest.PostRequestBuilder request = app.util.AppUtils.createPair(URL.endpointUrl, "Host", "MBANKING");
                // Passes the helper, key "363a", a "Bearer " prefix and the header name
                // "Authorization" to appendEncodedAndSend.
                app.util.AppUtils.appendEncodedAndSend(apiClient, "363a", new StringBuilder("Bearer "), request, "Authorization");
                // The body is the output of AppHelper.encryptJson, not the plain param object
                // built above.
                request.addJSONObjectBody(AppHelper.encryptJson(param));
                request.setPriority(com.androidnetworking.common.Priority.HIGH);
                request.setOkHttpClient(AppHelper.createDefaultHttpClient());


                // EvraVioCallback gets this activity and handles the response.
                request.build().getAsJSONObject(new EvraVioCallback(this));

                break;
        }
    }
}
