/*
 * Screen where the user picks a card from a dialog list and submits it to the change-address
 * endpoint. onCreate binds the views, opens a Realm wrapped in RealmHelper and disables the submit
 * button, and onClick dispatches on the view id. Tapping the card field rebuilds cardList from
 * GlobalPrefs.cardsJson and shows it in a RecyclerView dialog. Submit posts an encrypted JSON body
 * built from no_card and a decrypted stored value, with a bearer Authorization header. The touch
 * listener, dismiss listener and response handler are each constructed with this activity.
 */
package com.elvera.mbanking.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.AccountAdapter;
import app.ui.callbacks.TimeoutActivity;
import app.ui.listener.AddressTouchListener;
import app.ui.listener.ChangeAddressDismissListener;
import app.ui.listener.ChangeAddressResponseHandler;
import app.model.AccountDetail;
import app.util3.AppHelper;
import app.util3.GlobalPrefs;
import app.util3.RealmHelper;
import app.util.AppUtils;

import com.elvera.mbanking.R;
import com.elvera.mbanking.restfulapi.URL;

import java.util.ArrayList;
import java.util.List;

import com.androidnetworking.common.Priority;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import io.realm.Realm;

public class ChangeAddressActivity extends TimeoutActivity implements View.OnClickListener {

    public TextView cardTextview;
    public ImageView backImage;
    public Button submitButton;
    public Realm mRealm;
    public AppHelper commonUtils;
    public RealmHelper realmHelper;
    public android.app.AlertDialog.Builder dialogBuilder;
    public android.app.AlertDialog accountDialog;
    public LayoutInflater inflater;
    public View dialogView;
    public GlobalPrefs global;
    public List<AccountDetail> cardList = new ArrayList<>();
    public AccountAdapter accountAdapter;
    public RecyclerView.LayoutManager layoutManager;
    /**
     * Card number sent on submit; it starts as an empty string, and this class only reads it and
     * never assigns it.
     */
    public String no_card = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_address);

        cardTextview = findViewById(R.id.txtKartu);
        submitButton = findViewById(R.id.btn_submit);
        backImage = findViewById(R.id.imgBack);

        mRealm = RealmHelper.openRealm(getApplicationContext());
        realmHelper = new RealmHelper(mRealm);
        commonUtils = new AppHelper();
        global = GlobalPrefs.getInstance();

        // The submit button starts disabled, and nothing in this class enables it again.
        submitButton.setEnabled(false);

        cardTextview.setOnClickListener(this);
        backImage.setOnClickListener(this);
        submitButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.imgBack :
                finish();
                break;
            case R.id.btn_submit :
                // The local copy shadows the field, so the request uses whatever no_card holds at
                // the moment of the tap.
                String no_card = this.no_card ;
                // This is the decrypted value stored in the Realm under key "c318"; it goes into
                // the body under the same key.
                String decryptedimei = realmHelper.getDecryptedPref("c318");

                JSONObject jObject = new JSONObject();
                try {

                    jObject.put("card", AppHelper.filterInput(no_card,"string"));
                    jObject.put("c318", AppHelper.filterInput(decryptedimei,"string"));
                } catch (JSONException e) {
                    AppHelper.recordException(e);
                }

                // Request summary; built but not used further
                StringBuilder logBuilder = AppUtils.newBuilder("URL: ");
                URL url = URL.INSTANCE;
                logBuilder.append(URL.logUrl).append(", ").append(jObject).toString();
                // Builds the POST for changeAddressUrl with a Host header of "MBANKING". The next
                // call attaches the Authorization header from the "Bearer " prefix and the value
                // under "363a".
                com.androidnetworking.common.ANRequest.PostRequestBuilder req = AppUtils.createPair(URL.changeAddressUrl,"Host","MBANKING");
                AppUtils.appendEncodedAndSend(realmHelper, "363a", AppUtils.newBuilder("Bearer "), req, "Authorization");
                // The body is the encrypted form of jObject returned by AppHelper.encryptJson, not
                // the plain JSON.
                req.addJSONObjectBody(AppHelper.encryptJson(jObject));

                req.setPriority(Priority.HIGH);
                req.setOkHttpClient(AppHelper.createDefaultHttpClient());

                // The request is sent asynchronously, and its outcome is handled only inside
                // ChangeAddressResponseHandler.
                req.build().getAsJSONObject(new ChangeAddressResponseHandler(this));

                break;
            case R.id.txtKartu :
                // Clearing first keeps repeated taps from stacking duplicate cards in the list.
                cardList.clear();
                dialogBuilder = new android.app.AlertDialog.Builder(this);
                inflater = (LayoutInflater) this.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
                dialogView = inflater.inflate(R.layout.alert_mnc_rekening, null);
                dialogBuilder.setView(dialogView);
                dialogBuilder.setCancelable(true);
                RecyclerView rv = dialogView.findViewById(R.id.recycRekening);
                ImageView img = dialogView.findViewById(R.id.imgClose);
                RelativeLayout relaNoRek = dialogView.findViewById(R.id.relaNoRek);
                img.setOnClickListener(new ChangeAddressDismissListener(this));
                try {
                    // A null cardsJson skips parsing and leaves the list empty, so the no-account
                    // panel is shown.
                    if(global.cardsJson!=null) {
                        JSONArray jsonarray = new JSONArray(global.cardsJson);
                        for (int i = 0; i < jsonarray.length(); i++) {
                            JSONObject jsonobject = jsonarray.getJSONObject(i);
                            // getString throws when a key is missing, which ends the loop, but
                            // cards parsed earlier stay. For example, with three cards where the
                            // second lacks card_curr, only the first is listed and relaNoRek stays
                            // hidden.
                            String no = jsonobject.getString("card_number");
                            String nom = jsonobject.getString("masking_card_number");
                            String nomi = jsonobject.getString("credit_limit_balance");
                            String nomin = jsonobject.getString("card_curr");

                            // The constructor takes card number, credit limit balance and currency
                            // in that order; the masked number is set separately just after.
                            AccountDetail accountDetail = new AccountDetail(no,nomi,nomin);

                            cardList.add(accountDetail);

                            accountDetail.setMaskingAccNo(nom);
                        }
                    }
                }
                catch (JSONException e) {
                    AppHelper.recordException(e);
                }
                if(cardList.size()==0){
                    relaNoRek.setVisibility(View.VISIBLE);
                }else{
                    relaNoRek.setVisibility(View.GONE);
                }
                accountAdapter = new AccountAdapter(cardList);

                // Orientation 1 is LinearLayoutManager.VERTICAL, and the layout is not reversed.
                layoutManager = new LinearLayoutManager(ChangeAddressActivity.this, 1, false);

                rv.setLayoutManager(layoutManager);
                rv.setAdapter(accountAdapter);
                AddressTouchListener listener = new AddressTouchListener(this);
                rv.addOnItemTouchListener(listener);
                // The dialog is created only after the RecyclerView and its listeners are set up,
                // and it is kept in the accountDialog field.
                accountDialog = dialogBuilder.create();
                Window window = accountDialog.getWindow();
                AppUtils.setWindowBackground(0, window);
                accountDialog.show();
                break;
        }
    }
}
