/*
 * Runs the OTP step of password recovery: the user types a code into six single-box fields, and it
 * is posted with the stored phone number to URL.forgotPasswordOtp, or a new code is requested from
 * URL.sendOtp. onCreate opens the Realm-backed store, blanks the shared login token, focuses the
 * first box, starts a one-second repeating poll task and a sixty-second countdown, and attaches a
 * text watcher to each box. onClick builds the two requests and hands the replies to listener
 * objects given this activity, which reach its public fields through it. There is no tap timing
 * check here, so each tap sends its own request.
 */
package com.elvera.mbanking.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvera.mbanking.R;
import com.elvera.mbanking.restfulapi.URL;

import java.util.Timer;
import java.util.concurrent.TimeUnit;

import app.ui.callbacks.TimeoutActivity;
import app.ui.listener.OtpPollTask;
import app.ui.listener.OtpCountDownTimer;
import app.ui.listener.OtpLupaPassResponseListener2;
import app.ui.listener.OtpLupaPassRefreshRunnable;
import app.ui.listener.OtpCountdownTask;
import app.ui.listener.OtpLupaPassResponseListener;
import app.ui.listener.OtpRefreshRunnable2;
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

import okhttp3.OkHttpClient;

public class OTPLupaPassActivity extends TimeoutActivity implements View.OnClickListener {

    public EditText txtOTP01, txtOTP02, txtOTP03, txtOTP04, txtOTP05, txtOTP06;
    public Button btnSubmit;
    public LinearLayout resendLayout;
    public TextView countDownView;

    public DataManager dataManager;
    public AppHelper apiHelper;

    public RealmHelper securPref;
    public Realm prefStore;
    public RealmHelper preferences;
    public AppState appState;
    public app.transfer.TransferOption sessionHelper;

    public GlobalPrefs userLogin;

    public String otp01, otp02, otp03, otp04, otp05, otp06;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_otplupa_pass);

        dataManager = new DataManager();
        apiHelper = new AppHelper();
        prefStore = RealmHelper.createStore(getApplicationContext());
        securPref = new RealmHelper(prefStore);
        // The helpers store through preferences and read the OTP waiting in the app's shared state.
        preferences = securPref;
        appState = ((com.elvera.mbanking.utils.BaseLangguage) getApplication()).appState;

        userLogin = GlobalPrefs.getInstance();
        // Blanks the token on the object returned by GlobalPrefs.getInstance() when this screen is
        // created, before any request is sent.
        userLogin.token = "";

        TextView tVerif = (TextView) findViewById(R.id.verifikasi);
        TextView txtMasukanotp = (TextView) findViewById(R.id.txtMasukanotp);
        TextView tdkdptotp = (TextView) findViewById(R.id.tdkdptotp);
        // txtReSend is a local here, not a field, so after onCreate only the click listener set
        // below holds it.
        TextView txtReSend = (TextView) findViewById(R.id.txtReSend);

        txtOTP01 = (EditText) findViewById(R.id.txtOTP01);
        txtOTP02 = (EditText) findViewById(R.id.txtOTP02);
        txtOTP03 = (EditText) findViewById(R.id.txtOTP03);
        txtOTP04 = (EditText) findViewById(R.id.txtOTP04);
        txtOTP05 = (EditText) findViewById(R.id.txtOTP05);
        txtOTP06 = (EditText) findViewById(R.id.txtOTP06);
        resendLayout = (LinearLayout) findViewById(R.id.linearResend);
        countDownView = (TextView) findViewById(R.id.txtCountDown);
        btnSubmit = (Button) findViewById(R.id.btnSubmit);

        // Puts the cursor in the first box so typing starts there without a tap.
        txtOTP01.requestFocus();

        Timer timer1 = new Timer();
        // OtpPollTask, given this activity, runs at once and then every 1000 ms on the Timer's
        // background thread, not the UI thread.
        timer1.schedule(new OtpPollTask(this), 0, 1000);

        // A 60000 ms total with a 1000 ms step gives a sixty-second countdown in one-second ticks.
        new OtpCountDownTimer(this, 60000, 1000).start();

        btnSubmit.setOnClickListener(this);
        txtReSend.setOnClickListener(this);

        final EditText[] editTexts = {txtOTP01, txtOTP02, txtOTP03, txtOTP04, txtOTP05, txtOTP06};

        // Each watcher gets all six boxes, the box it watches and the submit button, so one
        // watcher class can move focus across boxes and act on the button.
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
        // Releases the AppHelper made in onCreate before the framework's own teardown.
        apiHelper.release();
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:

                otp01 = txtOTP01.getText().toString();
                otp02 = txtOTP02.getText().toString();
                otp03 = txtOTP03.getText().toString();
                otp04 = txtOTP04.getText().toString();
                otp05 = txtOTP05.getText().toString();
                otp06 = txtOTP06.getText().toString();

                // Blank boxes add nothing, so boxes holding 9, 8, blank, 6, 5, 4 give the
                // five-character code 98654.
                String KodeOTP = otp01 + otp02 + otp03 + otp04 + otp05 + otp06;

                String nohp = securPref.getString("d54b");

                JSONObject jsonObject = new JSONObject();
                try {
                    // If a put throws, the exception is logged through AppHelper and the request
                    // still goes out with whatever fields were set before it.
                    jsonObject.put("f916", AppHelper.formatValue(KodeOTP, "integer"));
                    jsonObject.put("d54b", AppHelper.formatValue(nohp, "string"));
                } catch (JSONException e) {
                    AppHelper.logException(e);
                }

                // Runs immediately because onClick is on the UI thread; here it comes after the
                // body is built, while the resend branch runs its runnable before building its
                // body.
                runOnUiThread(new OtpRefreshRunnable2(this));

                String url = URL.forgotPasswordOtp;

                PostRequestBuilder rInqMBanking = new PostRequestBuilder(url);
                rInqMBanking.addHeaders("Content-Type", "application/json");
                rInqMBanking.addHeaders("Accept", "application/json");
                rInqMBanking.addHeaders("Host", "MBANKING");
                // The bearer value is read from the store under 363a on every submit tap.
                StringBuilder bearer = new StringBuilder().append("Bearer ");
                bearer.append(securPref.getString("363a"));
                rInqMBanking.addHeaders("Authorization", bearer.toString());
                rInqMBanking.addJSONObjectBody(AppHelper.toBody(jsonObject));
                rInqMBanking.setPriority(Priority.HIGH);
                rInqMBanking.setOkHttpClient(AppHelper.newClient());
                // The request is asynchronous; OtpLupaPassResponseListener, holding this activity,
                // handles the reply or the error after onClick has returned.
                rInqMBanking.build().getAsJSONObject(new OtpLupaPassResponseListener(this));

                break;
            case R.id.txtReSend:

                String hp = securPref.getString("d54b");

                // The number is kept in dataManager.hp, and the resend body is read from that
                // field.
                dataManager.hp = hp;

                runOnUiThread(new OtpLupaPassRefreshRunnable(this));

                JSONObject jsonObjectHp = new JSONObject();
                try {
                    // The number goes in raw, without AppHelper.formatValue, and is the only body
                    // field.
                    jsonObjectHp.put("d54b", dataManager.hp);
                } catch (JSONException e) {
                    AppHelper.logException(e);
                }

                OkHttpClient.Builder httpClientBuilder = new OkHttpClient().newBuilder();
                httpClientBuilder.connectTimeout(15, TimeUnit.SECONDS);
                httpClientBuilder.readTimeout(15, TimeUnit.SECONDS);
                httpClientBuilder.writeTimeout(15, TimeUnit.SECONDS);

                OkHttpClient okHttpClient = httpClientBuilder.build();

                String resendUrl = URL.sendOtp;

                // Unlike the submit request, this one carries no Authorization header.
                PostRequestBuilder rResendOtp = new PostRequestBuilder(resendUrl);
                rResendOtp.addHeaders("Content-Type", "application/json");
                rResendOtp.addHeaders("Accept", "application/json");
                rResendOtp.addHeaders("Host", "MBANKING");
                rResendOtp.addJSONObjectBody(AppHelper.toBody(jsonObjectHp));
                rResendOtp.setPriority(Priority.HIGH);
                rResendOtp.setOkHttpClient(AppHelper.newClient());
                rResendOtp.build().getAsJSONObject(new OtpLupaPassResponseListener2(this));

                Timer timer = new Timer();
                // Every resend tap makes another Timer and thread; OtpCountdownTask runs every 100
                // ms and receives that Timer itself.
                timer.schedule(new OtpCountdownTask(this, timer), 0, 100);

                break;
        }
    }
}
