/*
 * Runs the OTP step of creating a PIN: it shows the user's phone number with its middle digits
 * masked, collects a code from six single-box fields, and posts that code with the stored phone
 * number to URL.createPinCcOtp, or asks URL.sendOtp for a new code. onCreate opens the
 * Realm-backed store, blanks the shared login token, starts a one-second repeating timer task and
 * a sixty-second countdown, and hooks a text watcher to each box. onClick then sends the submit or
 * resend request. Both requests read the phone number and bearer value from the same store and
 * pass this activity to their runnables and response listeners, which can reach its public views
 * and helpers through it.
 */
package com.elvera.mbanking.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvera.mbanking.R;
import com.elvera.mbanking.restfulapi.URL;

import java.util.Timer;

import app.ui.callbacks.TimeoutActivity;
import app.ui.listener.OtpDelayedTask;
import app.ui.listener.OtpCountdownTimer;
import app.ui.listener.OtpResponseHandler;
import app.ui.listener.OtpRefreshRunnable;
import app.ui.listener.OtpTimerTask;
import app.ui.listener.OtpCreateResponseListener;
import app.ui.listener.OtpCreateRunnable;
import app.mobile.shared.model.DataManager;
import app.state.AppState;
import app.util3.AppHelper;
import app.util3.OtpTextWatcher;
import app.util3.RealmHelper;
import app.util3.GlobalPrefs;
import com.androidnetworking.common.ANRequest.PostRequestBuilder;
import com.androidnetworking.common.Priority;
import app.util2.AppUtilsKt;

import org.json.JSONException;
import org.json.JSONObject;

import io.realm.Realm;

public class OTPCreatePInCC extends TimeoutActivity implements View.OnClickListener {

    public ImageView imgBack;
    public TextView txtTelp, txtReSend;
    public EditText txtOTP01, txtOTP02, txtOTP03, txtOTP04, txtOTP05, txtOTP06;
    public Button btnSubmit;
    public LinearLayout resendLayout;
    public TextView countDownView;

    public DataManager dataManager;
    public AppHelper apiHelper;

    public Realm prefStore;
    public RealmHelper securPref;
    public RealmHelper preferences;
    public AppState appState;
    public app.transfer.TransferOption sessionHelper, option;

    public GlobalPrefs userLogin;

    public String otp01, otp02, otp03, otp04, otp05, otp06;
    /**
     * Time of the last accepted submit or resend tap, from SystemClock.elapsedRealtime(); starting
     * at 0 lets the first tap through once the device has been up for more than a second.
     */
    public long mLastClickTime = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_o_t_p_create_p_in_c_c);

        dataManager = new DataManager();
        apiHelper = new AppHelper();
        // The store is opened from the application context, and securPref wraps it for every
        // string lookup in this class.
        prefStore = RealmHelper.createStore(getApplicationContext());
        securPref = new RealmHelper(prefStore);
        // The helpers store through preferences and read the OTP waiting in the app's shared state.
        preferences = securPref;
        appState = ((com.elvera.mbanking.utils.BaseLangguage) getApplication()).appState;

        userLogin = GlobalPrefs.getInstance();
        // Blanks the token on the object returned by GlobalPrefs.getInstance() as soon as this
        // screen is created, so any code reading userLogin.token afterwards sees an empty value.
        userLogin.token = "";

        imgBack = (ImageView) findViewById(R.id.imgBack);
        txtTelp = (TextView) findViewById(R.id.txtTelp);
        txtReSend = (TextView) findViewById(R.id.txtReSend);
        txtOTP01 = (EditText) findViewById(R.id.txtOTP01);
        txtOTP02 = (EditText) findViewById(R.id.txtOTP02);
        txtOTP03 = (EditText) findViewById(R.id.txtOTP03);
        txtOTP04 = (EditText) findViewById(R.id.txtOTP04);
        txtOTP05 = (EditText) findViewById(R.id.txtOTP05);
        txtOTP06 = (EditText) findViewById(R.id.txtOTP06);
        resendLayout = (LinearLayout) findViewById(R.id.linearResend);
        countDownView = (TextView) findViewById(R.id.txtCountDown);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);

        btnSubmit.setOnClickListener(this);
        txtReSend.setOnClickListener(this);
        imgBack.setOnClickListener(this);

        // Masking runs only when the number stored under this key is non-empty; otherwise txtTelp
        // keeps its layout text.
        if (!securPref.getString("nomorhp").equals("")) {
            String phoneNum = securPref.getString("nomorhp");
            // The stored number must have at least ten characters: the first five stay visible,
            // characters 5 to 9 are starred and the rest stay visible, so 081234567890 becomes
            // 08123*****90.
            String txtPhone = phoneNum.substring(0, 5);
            String txtPhone2 = phoneNum.substring(10, phoneNum.length());

            // mask the middle digits of the phone number
            String s = phoneNum.substring(5, 10);
            // Only digits are replaced, so any non-digit character in that span would still show.
            String secondPhone = s.replaceAll("[0-9]", "*");
            //Set the text
            txtTelp.setText(txtPhone + "" + secondPhone + txtPhone2);
        }

        Timer timer1 = new Timer();
        // Runs OtpDelayedTask, given this activity, at once and then every 1000 ms on the Timer's
        // own background thread rather than the UI thread.
        timer1.schedule(new OtpDelayedTask(this), 0, 1000);

        // Started with a 60000 ms total and a 1000 ms step, so the countdown covers sixty seconds
        // in one-second ticks.
        new OtpCountdownTimer(this, 60000, 1000).start();

        //KODINGAN UTK AUTO FOCUS + AUTO TAB
        final EditText[] editTexts = {txtOTP01, txtOTP02, txtOTP03, txtOTP04, txtOTP05, txtOTP06};

        // Each watcher gets the whole box array, the box it watches and the submit button, so one
        // watcher class can move between boxes and act on the button.
        txtOTP01.addTextChangedListener(new OtpTextWatcher(editTexts, txtOTP01, btnSubmit));
        txtOTP02.addTextChangedListener(new OtpTextWatcher(editTexts, txtOTP02, btnSubmit));
        txtOTP03.addTextChangedListener(new OtpTextWatcher(editTexts, txtOTP03, btnSubmit));
        txtOTP04.addTextChangedListener(new OtpTextWatcher(editTexts, txtOTP04, btnSubmit));
        txtOTP05.addTextChangedListener(new OtpTextWatcher(editTexts, txtOTP05, btnSubmit));
        txtOTP06.addTextChangedListener(new OtpTextWatcher(editTexts, txtOTP06, btnSubmit));

    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(AppUtilsKt.applySavedLanguage(newBase));
    }

    @Override
    public void onDestroy() {
        // Releases the AppHelper created in onCreate before the framework's own teardown runs.
        apiHelper.release();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.btnSubmit:
                long clickTime = SystemClock.elapsedRealtime();
                // ignore repeated taps within one second
                if (clickTime - mLastClickTime > 1000) {

                    // The timestamp is shared with the resend branch, so a resend tap within a
                    // second of a submit tap, or the reverse, is ignored too.
                    mLastClickTime = clickTime;

                    otp01 = txtOTP01.getText().toString();
                    otp02 = txtOTP02.getText().toString();
                    otp03 = txtOTP03.getText().toString();
                    otp04 = txtOTP04.getText().toString();
                    otp05 = txtOTP05.getText().toString();
                    otp06 = txtOTP06.getText().toString();

                    // Empty boxes add nothing, so with box three blank and the others holding 1,
                    // 2, 4, 5, 6 the code sent is the five characters 12456.
                    String OriginPIN = otp01 + otp02 + otp03 + otp04 + otp05 + otp06;

                    /*
                    JSON Object Body Creation
                     */

                    String nohp = securPref.getString("d54b");

                    // onClick already runs on the UI thread, so runOnUiThread executes
                    // OtpCreateRunnable immediately, before the body and request are built.
                    runOnUiThread(new OtpCreateRunnable(this));

                    JSONObject jsonObject = new JSONObject();
                    try {
                        // Both values go through AppHelper.formatValue with a type tag; if a put
                        // throws, the exception is only printed and the request still goes out
                        // with whatever fields were already set.
                        jsonObject.put("f916", AppHelper.formatValue(OriginPIN, "integer"));
                        jsonObject.put("d54b", AppHelper.formatValue(nohp, "string"));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    String url = URL.createPinCcOtp;

                    PostRequestBuilder rInqMBanking = new PostRequestBuilder(url);
                    rInqMBanking.addHeaders("Content-Type", "application/json");
                    rInqMBanking.addHeaders("Accept", "application/json");
                    rInqMBanking.addHeaders("Host", "MBANKING");
                    // The Authorization header is the text "Bearer " followed by the value stored
                    // under 363a, read again on every accepted tap.
                    StringBuilder bearer = new StringBuilder().append("Bearer ");
                    bearer.append(securPref.getString("363a"));
                    rInqMBanking.addHeaders("Authorization", bearer.toString());
                    rInqMBanking.addJSONObjectBody(AppHelper.toBody(jsonObject));
                    rInqMBanking.setPriority(Priority.HIGH);
                    // Each request gets a new client from AppHelper.newClient() instead of sharing
                    // one across taps.
                    rInqMBanking.setOkHttpClient(AppHelper.newClient());
                    // The call is asynchronous: onClick returns at once, and
                    // OtpCreateResponseListener, holding this activity, handles the JSON reply or
                    // the error later.
                    rInqMBanking.build().getAsJSONObject(new OtpCreateResponseListener(this));
                }
                break;
            case R.id.txtReSend:
                long resendTime = SystemClock.elapsedRealtime();
                // ignore repeated taps within one second
                if (resendTime - mLastClickTime > 1000) {
                    mLastClickTime = resendTime;

                    String hp = securPref.getString("d54b");

                    // The number is kept in dataManager.hp, and the resend body below reads it
                    // from that field.
                    dataManager.hp = hp;

                    runOnUiThread(new OtpRefreshRunnable(this));

                    JSONObject jsonObject = new JSONObject();
                    try {
                        // Unlike submit, the number goes into the body raw, without
                        // AppHelper.formatValue, and it is the only field.
                        jsonObject.put("d54b", dataManager.hp);
                    } catch (JSONException e) {
                        AppHelper.logException(e);
                    }

                    String url = URL.sendOtp;

                    PostRequestBuilder rInqMBanking = new PostRequestBuilder(url);
                    rInqMBanking.addHeaders("Content-Type", "application/json");
                    rInqMBanking.addHeaders("Accept", "application/json");
                    rInqMBanking.addHeaders("Host", "MBANKING");
                    StringBuilder bearer = new StringBuilder("Bearer ");
                    bearer.append(securPref.getString("363a"));
                    rInqMBanking.addHeaders("Authorization", bearer.toString());
                    rInqMBanking.addJSONObjectBody(AppHelper.toBody(jsonObject));
                    rInqMBanking.setPriority(Priority.HIGH);
                    rInqMBanking.setOkHttpClient(AppHelper.newClient());
                    rInqMBanking.build().getAsJSONObject(new OtpResponseHandler(this));

                    Timer timer = new Timer();
                    // A new Timer, with its own thread, is made on every accepted resend tap;
                    // OtpTimerTask runs every 100 ms and is handed that Timer itself.
                    timer.schedule(new OtpTimerTask(this, timer), 0, 100);
                }
                break;
        }
    }

}
