/*
 * Collects a name, subject and message, and posts them with stored session values as the body of a
 * request to the email endpoint. onCreate opens the Realm store and wraps it in RealmHelper. It
 * also decides whether the name field is editable. When the Intent carries a "FROM" extra, the
 * name is filled from stored prefs and locked. The send button checks the three fields in order
 * and calls sendEmail only when all are non-empty. sendEmail posts EmailRefreshRunnable and sends
 * the request asynchronously. On a successful reply it shows the server's message in a dialog and
 * posts EmailFinishRunnable 1500 ms later.
 */
package com.elvera.mbanking.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.elvera.mbanking.R;
import com.elvera.mbanking.restfulapi.URL;

import app.ui.callbacks.TimeoutActivity;
import app.ui.listener.EmailFinishRunnable;
import app.ui.listener.EmailRefreshRunnable;
import app.util3.AppHelper;
import app.util3.RealmHelper;
import io.realm.Realm;

import org.json.JSONException;
import org.json.JSONObject;

public class EmailActivity extends TimeoutActivity implements View.OnClickListener {

    public ImageView backButton;

    public EditText nameInput, subjectInput, messageInput;
    public Button sendButton;
    public AppHelper appHelper;

    /**
     * The Realm instance and its helper live as long as the activity. Every pref lookup in this
     * class goes through sessionStore.
     */
    public Realm requestQueue;
    public RealmHelper sessionStore;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_email);

        backButton=findViewById(R.id.imgBack);

        nameInput=findViewById(R.id.txtNama);
        subjectInput=findViewById(R.id.txtSubject);
        messageInput=findViewById(R.id.txtPesan);

        sendButton=findViewById(R.id.btnLanjut);
        appHelper = new AppHelper();

        requestQueue = RealmHelper.openRealm(getApplicationContext());
        sessionStore = new RealmHelper(requestQueue);

        // Any non-null "FROM" value locks the field and fills it from the stored "NamaNasabah"
        // pref. Without it, the user types the name.
        if (getIntent().getStringExtra("FROM")==null) {
            nameInput.setEnabled(true);
            nameInput.setClickable(true);
        } else {
            nameInput.setEnabled(false);
            nameInput.setClickable(false);
            nameInput.setText(sessionStore.getDecryptedPref("NamaNasabah"));
        }

        backButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgBack:
                finish();
                break;
            case R.id.btnLanjut:
                String name = nameInput.getText().toString();
                String subject = subjectInput.getText().toString();
                String message = messageInput.getText().toString();

                // Checks run in the order name, subject, message, and only the first empty field
                // is reported. Whitespace-only text passes, because only the exact empty string is
                // rejected.
                if (name.equals(""))
                    appHelper.showMessage(getApplicationContext(), getString(R.string.nama_tidak_boleh_kosong));
                else if (subject.equals(""))
                    appHelper.showMessage(getApplicationContext(), getString(R.string.subjek_tidak_boleh_kosong));
                else if (message.equals(""))
                    appHelper.showMessage(getApplicationContext(), getString(R.string.pesan_tidak_boleh_kosong));
                else {
                    try {
                            sendEmail(name, subject, message);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }

    public final void sendEmail(String name, String subject, String message) throws JSONException {
        // Posted before the body is built. It runs whether or not the request is sent.
        runOnUiThread(new EmailRefreshRunnable(this));

        JSONObject jsonObject = new JSONObject();
        // Each field is put under a fixed key. The first value is read decrypted from stored prefs
        // at send time.
        jsonObject.put("c318", sessionStore.getDecryptedPref("c318"));
        jsonObject.put("name", name);
        jsonObject.put("subject", subject);
        jsonObject.put("content", message);

        ANRequest.PostRequestBuilder httpRequest = new ANRequest.PostRequestBuilder(URL.sendEmail);
        httpRequest.addHeaders("Host", "MBANKING");

        // The bearer value is read from stored prefs on every send, so a value changed elsewhere
        // is used on the next request.
        httpRequest.addHeaders("Authorization", "Bearer " + sessionStore.getDecryptedPref("363a"));
        httpRequest.addJSONObjectBody(AppHelper.encryptJson(jsonObject));
        httpRequest.setPriority(Priority.HIGH);
        httpRequest.setOkHttpClient(AppHelper.createDefaultHttpClient());
        ANRequest call = new ANRequest(httpRequest);
        // The request is asynchronous. Both callbacks below run after sendEmail has returned, and
        // each one calls dismissDialog first.
        call.getAsJSONObject(new JSONObjectRequestListener() {
            @Override
            public void onError(ANError error) {
                appHelper.dismissDialog();
                // A non-zero code is passed as text to handleErrorCodeSimple; for example, 401
                // becomes "401". A zero code is only recorded through recordException.
                if (error.getErrorCode() != 0) {
                    appHelper.handleErrorCodeSimple(EmailActivity.this, String.valueOf(error.getErrorCode()));
                    try {
                        JSONObject response = new JSONObject(error.getErrorBody());
                        String responseBody = response.toString();
                    } catch (JSONException e) {
                        AppHelper.recordException(e);
                    }
                } else {
                    AppHelper.recordException(error);
                }
            }

            @Override
            public void onResponse(JSONObject response) {
                appHelper.dismissDialog();
                try {
                    JSONObject jsObject = AppHelper.decryptJson(response);
                    // The reply is decrypted before it is read. When "success" is false, nothing
                    // beyond the dismissal happens. A missing key throws JSONException, which is
                    // only printed.
                    boolean success = jsObject.getBoolean("success");
                    String a = String.valueOf(jsObject);
                    if (success) {
                        String meesage = jsObject.getString("message");
                        // The server text passes through pickLocalizedText and then extractMessage
                        // with "b" before it is shown.
                        String message = appHelper.pickLocalizedText(EmailActivity.this, meesage);
                        message = appHelper.extractMessage(EmailActivity.this, message, "b");
                        appHelper.showGlobalDialog(EmailActivity.this, getString(R.string.email), message);

                        // Handler() binds to the current thread's looper. The runnable is queued
                        // 1500 ms after the dialog is shown.
                        new Handler().postDelayed(new EmailFinishRunnable(EmailActivity.this), 1500);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
