/*
 * Drives the six-digit OTP screen: it shows a partly masked phone number, starts two repeating
 * timers, and wires each digit field to a shared text watcher. The submit path joins the six
 * digits, reads the stored "d54b" value, encrypts both into a JSON body and posts it to
 * URL.submitOtp, with PinRequestCallback handling the reply. The resend path clears the digits and
 * posts only the encrypted "d54b" value to URL.resendOtp. It then starts a fast timer task. The
 * fragment passes itself to its runnables, callbacks and tasks, so they work on its public fields,
 * such as keyValue. onDestroyView stops the two timers started in onCreateView.
 */
package app.api2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvera.mbanking.R;
import com.elvera.mbanking.restfulapi.URL;

import java.util.Timer;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.fragment.app.Fragment;

import app.model.KeyValue;
import io.realm.Realm;
import app.transfer.TransferOption;
import app.util3.AppHelper;
import app.util3.GlobalPrefs;
import app.util3.OtpTextWatcher;
import app.util3.RealmHelper;

public class OtpFragment extends Fragment implements View.OnClickListener {
    public Realm prefsStore;
    public RealmHelper realmHelper;
    public LinearLayout resendLayout;
    public TextView countDownText, phoneText;
    public EditText otpInput1, otpInput2, otpInput3, otpInput4, otpInput5, otpInput6;
    public Button submitButton;
    /**
     * Digit strings captured at the last submit click; they are only refreshed inside onClick.
     */
    public String otp1, otp2, otp3, otp4, otp5, otp6;
    /**
     * Shared with the runnables and callbacks that get this fragment; name holds the joined OTP
     * and label holds the "d54b" value.
     */
    public KeyValue keyValue;
    public TransferOption transferOption;

    public AppHelper appHelper;
    public GlobalPrefs globalPrefs;
    /**
     * Repeating timer for DigitFillTask, kept in a field so onDestroyView can cancel it.
     */
    private Timer filledDigit;
    private ResendCountdownTimer resendCountdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ot, container, false);
        keyValue = new KeyValue();
        appHelper = new AppHelper();
        prefsStore = RealmHelper.openRealm(getActivity());
        realmHelper = new RealmHelper(prefsStore);
        globalPrefs = GlobalPrefs.getInstance();
        // GlobalPrefs is a process-wide singleton, so its value is cleared each time this view is
        // built and nothing left by an earlier screen carries over.
        globalPrefs.value = "";

        phoneText = (TextView) view.findViewById(R.id.txtTelp);
        otpInput1 = (EditText) view.findViewById(R.id.txtOTP01);
        otpInput2 = (EditText) view.findViewById(R.id.txtOTP02);
        otpInput3 = (EditText) view.findViewById(R.id.txtOTP03);
        otpInput4 = (EditText) view.findViewById(R.id.txtOTP04);
        otpInput5 = (EditText) view.findViewById(R.id.txtOTP05);
        otpInput6 = (EditText) view.findViewById(R.id.txtOTP06);
        resendLayout = (LinearLayout) view.findViewById(R.id.linearResend);
        countDownText = (TextView) view.findViewById(R.id.txtCountDown);
        submitButton = (Button) view.findViewById(R.id.btnSubmit);

        try {
            // A "nomorhp" value of 10 or more characters is masked; a shorter one makes substring
            // throw, which the catch below records.
            String phoneNumber = realmHelper.getDecryptedPref("nomorhp");
            if (AppHelper.isNotEmptyString(phoneNumber)) {
                // mask the middle digits of the phone number
                String out1 = phoneNumber.substring(0, 5);
                String out3 = phoneNumber.substring(10, phoneNumber.length());
                String hidden = phoneNumber.substring(5, 10);
                hidden = hidden.replaceAll("[0-9]", "\\*");
                phoneText.setText(out1+hidden+out3);
            }
        } catch (Exception e) {
            // On any failure the phone text stays as the layout inflated it.
            AppHelper.recordException(new RuntimeException("INITIALIZE PHONE NUMBER FAILED"));
        }

        filledDigit = new Timer();
        // First run is immediate, then every 1000 ms; it holds this fragment and runs until
        // onDestroyView cancels it.
        filledDigit.schedule(new DigitFillTask(this), 0, 1000);
        // Given a 60000 total and a 1000 step; cancelled in onDestroyView together with the digit
        // timer.
        resendCountdown = new ResendCountdownTimer(this, 60000, 1000);
        resendCountdown.start();
        submitButton.setOnClickListener(this);

        TextView txtReSend = (TextView) view.findViewById(R.id.txtReSend);
        txtReSend.setOnClickListener(this);

        // Every watcher gets the same six-field array plus its own field and the submit button, so
        // each can look at all the digits, not just its own.
        EditText[] edittext = {otpInput1, otpInput2, otpInput3, otpInput4, otpInput5, otpInput6};
        otpInput1.addTextChangedListener(new OtpTextWatcher(edittext, otpInput1, submitButton));
        otpInput2.addTextChangedListener(new OtpTextWatcher(edittext, otpInput2, submitButton));
        otpInput3.addTextChangedListener(new OtpTextWatcher(edittext, otpInput3, submitButton));
        otpInput4.addTextChangedListener(new OtpTextWatcher(edittext, otpInput4, submitButton));
        otpInput5.addTextChangedListener(new OtpTextWatcher(edittext, otpInput5, submitButton));
        otpInput6.addTextChangedListener(new OtpTextWatcher(edittext, otpInput6, submitButton));

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Both are set to null after cancelling, so a repeated onDestroyView skips them.
        if (filledDigit != null) {
            filledDigit.cancel();
            filledDigit = null;
        }
        if (resendCountdown != null) {
            resendCountdown.cancel();
            resendCountdown = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit :

                otp1 = otpInput1.getText().toString();
                otp2 = otpInput2.getText().toString();
                otp3 = otpInput3.getText().toString();
                otp4 = otpInput4.getText().toString();
                otp5 = otpInput5.getText().toString();
                otp6 = otpInput6.getText().toString();

                // Digits "1","2","3","4","5","6" give "123456"; an empty field just makes the
                // string shorter, because nothing here checks the length.
                String otp = otp1+otp2+otp3+otp4+otp5+otp6;
                String label = realmHelper.getDecryptedPref("d54b");
                keyValue.name = otp;
                keyValue.label = label;

                // Runs the refresh step on the UI thread before the network call goes out.
                getActivity().runOnUiThread(new RefreshRunnable(this));

                JSONObject jsonObject = new JSONObject();
                try {
                    // The OTP is filtered as "integer" and the label as "string" before being put
                    // into the body; if a put throws, it is recorded and the request is still
                    // built from what was added.
                    jsonObject.put("f916", AppHelper.filterInput(keyValue.name, "integer"));
                    jsonObject.put("d54b", AppHelper.filterInput(keyValue.label, "string"));
                } catch (JSONException e) {
                    AppHelper.recordException(e);
                }

                com.androidnetworking.common.ANRequest.PostRequestBuilder httpRequest = new com.androidnetworking.common.ANRequest.PostRequestBuilder<>(URL.submitOtp);
                httpRequest.addHeaders("Content-Type", "application/json");
                httpRequest.addHeaders("Accept", "application/json");
                httpRequest.addHeaders("Host", "MBANKING");
                // The whole JSON object is encrypted and sent as the body, not the plain fields.
                JSONObject encryptedBody = AppHelper.encryptJson(jsonObject);
                httpRequest.addJSONObjectBody(encryptedBody);
                httpRequest.setPriority(com.androidnetworking.common.Priority.HIGH);
                httpRequest.setOkHttpClient(AppHelper.createDefaultHttpClient());
                // The reply goes to PinRequestCallback, which receives this fragment and so can
                // reach its views and keyValue.
                httpRequest.build().getAsJSONObject(new PinRequestCallback(this));
                break;

            case R.id.txtReSend :
                // resend OTP
                otpInput1.setText("");
                otpInput2.setText("");
                otpInput3.setText("");
                otpInput4.setText("");
                otpInput5.setText("");
                otpInput6.setText("");

                String userID = realmHelper.getDecryptedPref("d54b");
                keyValue.label = userID;

                getActivity().runOnUiThread(new ReloadRunnable(this));

                JSONObject resendJson = new JSONObject();
                try {
                    // Unlike submit, the resend body puts the label in without passing it through
                    // filterInput.
                    resendJson.put("d54b", keyValue.label);
                } catch (JSONException e) {
                    AppHelper.recordException(e);
                }

                com.androidnetworking.common.ANRequest.PostRequestBuilder resendRequest = new com.androidnetworking.common.ANRequest.PostRequestBuilder<>(URL.resendOtp);
                resendRequest.addHeaders("Content-Type", "application/json");
                resendRequest.addHeaders("Accept", "application/json");
                resendRequest.addHeaders("Host", "MBANKING");
                JSONObject encryptedPayload = AppHelper.encryptJson(resendJson);
                resendRequest.addJSONObjectBody(encryptedPayload);
                resendRequest.setPriority(com.androidnetworking.common.Priority.HIGH);
                resendRequest.setOkHttpClient(AppHelper.createDefaultHttpClient());
                // The reply is handled by OtpCheckCallback, which also gets this fragment.
                resendRequest.build().getAsJSONObject(new OtpCheckCallback(this));

                // runs every 100 ms; the task receives its own timer
                Timer timer = new Timer();
                // This timer is held only by the task it runs, not by a field, so onDestroyView
                // does not cancel it.
                timer.schedule(new ResendTimerTask(this, timer), 0, 100);
                break;
        }
    }
}
