/*
 * Screen for creating a card PIN: the user types a six-digit PIN twice, and submit posts it with
 * the stored card number and expiry. Two TextWatchers keep the error panels and the submit button
 * in step with the entries, and showPinMatchResult applies the same matched or unmatched styling
 * from outside. onClick toggles masking for each field through the v and v2 flags. On submit it
 * encrypts the PIN with cryptoHelper and builds the JSON body, then sends it encrypted.
 * CreatePinResponseListener handles the reply.
 */
package com.elvera.mbanking.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.callbacks.CryptoHelper;
import app.ui.callbacks.TimeoutActivity;
import app.ui.listener.CreatePinRefreshRunnable;
import app.ui.listener.CreatePinResponseListener;
import app.util3.AppHelper;
import app.util3.GlobalPrefs;
import app.util3.RealmHelper;
import app.util.AppUtils;

import com.elvera.mbanking.R;
import com.elvera.mbanking.restfulapi.URL;

import com.androidnetworking.common.Priority;
import app.util2.AppUtilsKt;

import org.json.JSONException;
import org.json.JSONObject;

import io.realm.Realm;

public class CreatePINCCActivity extends TimeoutActivity implements View.OnClickListener {

    public EditText pinEditText, pinEditText2;
    public Button submitButton;
    public ImageView eyeImage1, eyeImage2;
    /**
     * True while pinEditText is masked; v2 does the same for pinEditText2, and each flips on every
     * eye-icon tap.
     */
    public boolean v;
    public boolean v2;
    public GlobalPrefs global;
    public CryptoHelper cryptoHelper;
    public AppHelper commonUtils;
    public RelativeLayout relaErrorPin, relaErrorPin2;
    public TextView txtErrorPin, txtErrorPin2;
    public RealmHelper realmHelper;

    /**
     * Static helper with the same styling as the second text watcher. A match hides the mismatch
     * panel and enables submit with the normal background. A mismatch shows pin_tidak_cocok and
     * disables the button with the dimmed background.
     */
    public static void showPinMatchResult(CreatePINCCActivity activity, boolean matched) {
        if (matched) {
            activity.relaErrorPin2.setVisibility(View.GONE);
            activity.submitButton.setEnabled(true);
            activity.submitButton.setBackgroundResource(R.drawable.button);
        } else {
            activity.relaErrorPin2.setVisibility(View.VISIBLE);
            activity.txtErrorPin2.setText(activity.getString(R.string.pin_tidak_cocok));
            activity.submitButton.setEnabled(false);
            activity.submitButton.setBackgroundResource(R.drawable.button_opacity);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_create_p_i_n_c_c);

        // Both fields start flagged as masked, so the first tap on either eye icon reveals the
        // text.
        v = true;
        v2 = true;

        pinEditText = findViewById(R.id.txtPin);
        pinEditText2 = findViewById(R.id.txtPin2);
        ImageView imgBack = findViewById(R.id.imgBack);
        submitButton = findViewById(R.id.btnSubmit);
        eyeImage1 = findViewById(R.id.imgMata);
        eyeImage2 = findViewById(R.id.imgMata2);
        relaErrorPin = findViewById(R.id.relaErrorPin);
        relaErrorPin2 = findViewById(R.id.relaErrorPin2);
        txtErrorPin = findViewById(R.id.txtErrorPin);
        txtErrorPin2 = findViewById(R.id.txtErrorPin2);

        global = GlobalPrefs.getInstance();

        cryptoHelper = new CryptoHelper();

        commonUtils = new AppHelper();

        // The Realm instance stays local and is reached only through realmHelper.
        final Realm mRealm = RealmHelper.openRealm(getApplicationContext());
        realmHelper = new RealmHelper(mRealm);

        imgBack.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        eyeImage1.setOnClickListener(this);
        eyeImage2.setOnClickListener(this);

        pinEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Under six characters the length error shows and submit is disabled. A length
                // above six matches neither branch, so the panels and button keep whatever state
                // the previous edit left.
                if (editable.length() <6) {
                    relaErrorPin.setVisibility(View.VISIBLE);
                    txtErrorPin.setText(getString(R.string.pin_kurang_6));
                    submitButton.setEnabled(false);
                    submitButton.setBackgroundResource(R.drawable.button_opacity);

                } else if (editable.length() ==6){
                    // While the confirmation is still empty, submit stays off and the second field
                    // is enabled for input; otherwise the two entries are compared in full.
                    if (pinEditText2.getText().length()!=0){
                        if (editable.toString().equals(pinEditText2.getText().toString())){
                            relaErrorPin2.setVisibility(View.GONE);
                            submitButton.setEnabled(true);
                            submitButton.setBackgroundResource(R.drawable.button);
                        }else {
                            relaErrorPin2.setVisibility(View.VISIBLE);
                            txtErrorPin2.setText(getString(R.string.pin_tidak_cocok));
                            submitButton.setEnabled(false);
                            submitButton.setBackgroundResource(R.drawable.button_opacity);
                        }

                    } else {
                        submitButton.setEnabled(false);
                        submitButton.setBackgroundResource(R.drawable.button_opacity);
                        pinEditText2.setEnabled(true);
                    }
                    // The length error clears only once the length reaches exactly six.
                    relaErrorPin.setVisibility(View.GONE);
                }
            }
        });

        pinEditText2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // This watcher compares the whole strings with no length check. If both fields
                // hold "123", submit is enabled, even though the submit handler later ignores a
                // PIN shorter than six.
                if (!pinEditText2.getText().toString().equals(pinEditText.getText().toString())){
                    relaErrorPin2.setVisibility(View.VISIBLE);
                    txtErrorPin2.setText(getString(R.string.pin_tidak_cocok));
                    submitButton.setEnabled(false);
                    submitButton.setBackgroundResource(R.drawable.button_opacity);
                } else {
                    if (pinEditText2.getText().toString().equals(pinEditText.getText().toString())){
                        relaErrorPin2.setVisibility(View.GONE);
                        submitButton.setEnabled(true);
                        submitButton.setBackgroundResource(R.drawable.button);
                    }
                }
            }
        });
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context with the saved language before the activity resolves any
        // resources.
        super.attachBaseContext(AppUtilsKt.applySavedLanguage(newBase));
    }

    @Override
    public void onClick(View v) {
        // The parameter v shadows the boolean field v, hence this.v in the branches below.
        switch (v.getId()){
            case R.id.imgMata :
                if(this.v==true) {
                    eyeImage1.setImageResource(R.drawable.ic_matabuka);
                    this.v = false;
                    // A null transformation shows the digits as plain text; the else branch
                    // restores dot masking.
                    pinEditText.setTransformationMethod(null);
                } else {
                    eyeImage1.setImageResource(R.drawable.ic_matatutup);
                    this.v = true;
                    pinEditText.setTransformationMethod(new PasswordTransformationMethod());
                }
                // Puts the caret back at the end of the text after the transformation changes.
                AppUtils.moveCursorToEnd(pinEditText);
                break;
            case R.id.imgMata2:
                if(this.v2==true) {
                    eyeImage2.setImageResource(R.drawable.ic_matabuka);
                    this.v2 = false;
                    pinEditText2.setTransformationMethod(null);
                } else {
                    eyeImage2.setImageResource(R.drawable.ic_matatutup);
                    this.v2 = true;
                    pinEditText2.setTransformationMethod(new PasswordTransformationMethod());
                }
                AppUtils.moveCursorToEnd(pinEditText2);
                break;
            case R.id.imgBack:
                finish();
                break;
            case R.id.btnSubmit:
                // An empty field or a first PIN shorter than six does nothing and shows no
                // message. The second PIN's length is checked only through the equality test
                // below.
                if(pinEditText.getText().toString().equals("")||pinEditText2.getText().toString().equals("")||pinEditText.getText().toString().length()<6){
                    ;
                }else{
                    String strCode = pinEditText.getText().toString();
                    String strCode2 = pinEditText2.getText().toString();
                    String nomorkartu = global.cardNumber;
                    String expdt1 = global.cardExpiry;
                    // Every "/" is removed from the stored expiry, so "ab/cd" becomes "abcd".
                    // global.cardExpiry must be non-null here, or replaceAll throws.
                    String expdt = expdt1.replaceAll("/","");


                    // A mismatch stops here with a dismissible failure dialog and sends nothing.
                    if(!strCode2.equals(strCode)){
                        commonUtils.showDismissibleFailedDialog(CreatePINCCActivity.this, R.drawable.cross_ic, "Oops", getString(R.string.pin_tidak_cocok));
                    }else{

                        // The confirmation PIN, equal to the first at this point, is encrypted by
                        // cryptoHelper.encryptDes. Only this encrypted form goes into the body,
                        // under "bb3d".
                        String encryptedPIN2 = cryptoHelper.encryptDes(strCode2);

                        // onClick runs on the UI thread, so runOnUiThread executes this runnable
                        // immediately, before the request is built.
                        runOnUiThread(new CreatePinRefreshRunnable(this));
                        JSONObject jObject = new JSONObject();
                        try {
                            jObject.put("c318", realmHelper.getDecryptedPref("c318"));
                            jObject.put("nomorkartu",nomorkartu);
                            jObject.put("expdt",expdt);
                            jObject.put("bb3d",encryptedPIN2);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        URL url = URL.INSTANCE;
                        // POST to createPinCcUrl with a Host header of "MBANKING". The next call
                        // attaches the Authorization header from the "Bearer " prefix and the
                        // value under "363a".
                        com.androidnetworking.common.ANRequest.PostRequestBuilder req = AppUtils.createPair(URL.createPinCcUrl,"Host","MBANKING");
                        AppUtils.appendEncodedAndSend(realmHelper, "363a", AppUtils.newBuilder("Bearer "), req, "Authorization");

                        // The whole body passes through AppHelper.encryptJson, so these keys are
                        // not sent in plain form.
                        req.addJSONObjectBody(AppHelper.encryptJson(jObject));

                        req.setPriority(Priority.HIGH);
                        req.setOkHttpClient(AppHelper.createDefaultHttpClient());

                        // The request is asynchronous; CreatePinResponseListener, built with this
                        // activity, handles the reply.
                        req.build().getAsJSONObject(new CreatePinResponseListener(this));
                    }
                }
                break;
        }
    }
}
