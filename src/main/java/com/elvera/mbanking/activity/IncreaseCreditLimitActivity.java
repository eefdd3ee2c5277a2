/*
 * Lets the user pick a card and then submit a credit-limit request for it. Each tap on the card
 * label clears `cards` and rebuilds it from the JSON array held in `GlobalPrefs.languageCode`,
 * then shows the list in a new dialog whose close icon and item taps go to listeners given this
 * activity. The submit handler reads `selectedCard` and the decrypted "c318" preference, encrypts
 * them as a JSON body, and posts it to `URL.j0`. The reply goes to `CreditLimitResponseListener`.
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

import io.realm.Realm;
import app.ui.adapter.AccountAdapter;
import app.ui.callbacks.TimeoutActivity;
import app.ui.listener.CreditLimitResponseListener;
import app.ui.listener.IncreaseLimitDismissListener;
import app.ui.listener.IncreaseLimitTouchListener;
import app.model.AccountDetail;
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

public class IncreaseCreditLimitActivity extends TimeoutActivity implements View.OnClickListener{

    public ImageView backImage;
    public Button submitButton;
    public TextView cardText;

    public AppHelper utils;
    /**
     * Holds the Realm opened in onCreate, despite its name; `sessionManager2` wraps this same
     * instance.
     */
    public Realm requestQueue;
    public GlobalPrefs config;
    public RealmHelper sessionManager2;

    public RecyclerView.LayoutManager layoutManager;
    public AlertDialog.Builder dialogBuilder;
    /**
     * Replaced by a newly created dialog on every tap of the card label, so it refers to the
     * dialog shown most recently.
     */
    public AlertDialog dialog;
    public LayoutInflater inflater;
    public View dialogView;

    /**
     * Reused across dialog openings and cleared at the start of each one, so opening the picker
     * twice does not list each card twice.
     */
    public List<AccountDetail> cards = new ArrayList<>();
    public AccountAdapter cardAdapter;

    /**
     * Starts empty, and the submit handler sends whatever it holds at click time as the "card"
     * field.
     */
    public String selectedCard = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_increase_credit_limit);

        cardText = (TextView) findViewById(R.id.txtKartu);
        submitButton = (Button) findViewById(R.id.btn_submit);
        backImage = (ImageView) findViewById(R.id.imgBack);

        requestQueue = RealmHelper.openRealm(getApplicationContext());
        sessionManager2 = new RealmHelper(requestQueue);
        utils = new AppHelper();
        config = GlobalPrefs.getInstance();

        // The button starts disabled, so submit cannot fire before a card has been chosen; nothing
        // in onCreate turns it back on.
        submitButton.setEnabled(false);

        cardText.setOnClickListener(this);
        backImage.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;

            case R.id.txtKartu:

                //inisialisasi kartu
                cards.clear();

                // A new builder, view and adapter are made on each tap rather than reusing the
                // previous dialog.
                dialogBuilder = new AlertDialog.Builder(IncreaseCreditLimitActivity.this);
                inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflated with a null parent because the AlertDialog supplies its own container
                // once the view is set.
                dialogView = inflater.inflate(R.layout.alert_mnc_rekening, null);
                dialogBuilder.setView(dialogView);
                dialogBuilder.setCancelable(true);

                RecyclerView rv = (RecyclerView) dialogView.findViewById(R.id.recycRekening);
                ImageView imgClose = (ImageView) dialogView.findViewById(R.id.imgClose);
                RelativeLayout relaNoRek = (RelativeLayout) dialogView.findViewById(R.id.relaNoRek);

                imgClose.setOnClickListener(new IncreaseLimitDismissListener(IncreaseCreditLimitActivity.this));

                try {
                    // When the preference is null, parsing is skipped and the list stays empty, so
                    // the no-card panel below is shown.
                    if (config.languageCode != null) {
                        // Each element must be an object with string keys card_number,
                        // masking_card_number, credit_limit_balance and card_curr; e.g. a
                        // two-element array yields two AccountDetail rows. A missing key makes
                        // getString throw, which ends the loop, but the cards added before it are
                        // kept.
                        JSONArray data = new JSONArray(config.languageCode);
                        for(int i = 0; i < data.length(); i++) {
                            JSONObject card = data.getJSONObject(i);

                            AccountDetail mCard;
                            String card_number = card.getString("card_number");
                            String masking_card_number = card.getString("masking_card_number");
                            String credit_limit_balance = card.getString("credit_limit_balance");
                            String card_curr = card.getString("card_curr");

                            mCard = new AccountDetail(card_number, credit_limit_balance, card_curr);
                            cards.add(mCard);
                            // The masked number is set after the add; the list holds the same
                            // object, so the row still sees it.
                            mCard.setMaskingAccNo(masking_card_number);
                        }
                    }
                }
                catch (JSONException e) {
                    // Parse errors are only recorded; the dialog still opens with whatever cards
                    // parsed before the failure.
                    AppHelper.recordException(e);
                }
                // Zero cards shows the relaNoRek panel; any card hides it.
                if (cards.size() == 0) {
                    relaNoRek.setVisibility(View.VISIBLE);
                }else{
                    relaNoRek.setVisibility(View.GONE);
                }

                cardAdapter = new AccountAdapter(cards);
                layoutManager = new LinearLayoutManager(IncreaseCreditLimitActivity.this, LinearLayoutManager.VERTICAL, false);
                rv.setLayoutManager(layoutManager);
                rv.setAdapter(cardAdapter);

                // A new touch listener is attached to the freshly inflated RecyclerView, so
                // listeners do not pile up on one view.
                rv.addOnItemTouchListener(new IncreaseLimitTouchListener(IncreaseCreditLimitActivity.this));

                dialog = dialogBuilder.create();
                AppUtils.setWindowBackground(0, dialog.getWindow());
                dialog.show();

                break;

            case R.id.btn_submit:
                // Read at click time, so it reflects the latest value stored in the field, or ""
                // if none was set.
                String account = selectedCard;
                String c318 = sessionManager2.getDecryptedPref("c318");

                JSONObject jBody = new JSONObject();

                try {

                    jBody.put("card", AppHelper.filterInput(account, "string"));
                    jBody.put("c318", AppHelper.filterInput(c318, "string"));
                } catch (JSONException e) {
                    AppHelper.recordException(e);
                }

                // The builder chain must finish before build(): header, bearer Authorization
                // value, encrypted body, high priority and the shared OkHttp client are all set
                // first, then the call is sent asynchronously.
                com.androidnetworking.common.ANRequest.PostRequestBuilder rmt = AppUtils.createPair(URL.j0, "Host", "MBANKING");
                // Given the session helper, the key "363a", a "Bearer " prefix, the builder and
                // the header name "Authorization".
                AppUtils.appendEncodedAndSend(sessionManager2, "363a", new StringBuilder().append("Bearer "), rmt, "Authorization");
                rmt.addJSONObjectBody(AppHelper.encryptJson(jBody));
                rmt.setPriority(Priority.HIGH);
                rmt.setOkHttpClient(AppHelper.createDefaultHttpClient());
                rmt.build().getAsJSONObject(new CreditLimitResponseListener(this));

                break;

            default:
                break;
        }
    }
}
