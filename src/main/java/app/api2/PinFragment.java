/*
 * Sets a six-digit-or-longer PIN with confirmation and registers it with the server. Text watchers
 * keep the submit button disabled until the confirmation text equals the PIN, and eye icons toggle
 * masking on each field. On submit, values read from the session store are combined with the PIN,
 * hashed, derived and wrapped with random padding. They are then put into an encrypted JSON POST,
 * and `SubmitCallback` handles the reply after a loading indicator has been shown on the UI
 * thread.
 */
package app.api2;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvera.mbanking.R;
import com.elvera.mbanking.restfulapi.URL;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import org.json.JSONException;
import org.json.JSONObject;

import app.transfer.TransferOption;
import app.model.TitledBlock;
import app.ui.callbacks.CryptoHelper;
import app.util.AppUtils;
import app.util3.AppHelper;
import app.util3.RealmHelper;
import androidx.fragment.app.Fragment;

public class PinFragment extends Fragment implements View.OnClickListener {

    public Button submitButton;
    public EditText pinInput, pinConfirmInput;
    public ImageView pinToggleImage, pinConfirmToggleImage;
    public RelativeLayout pinErrorLayout, pinConfirmErrorLayout;
    public TextView pinErrorText, pinConfirmErrorText;
    /**
     * A true flag makes the next tap reveal the text with a null transformation and flips to
     * false; a false flag puts the password mask back.
     */
    public boolean pinVisible = true, pinConfirmVisible = true;

    public CryptoHelper cryptoHelper;
    public TransferOption keyValueEntry;
    public RealmHelper sessionStore;
    /**
     * Opened in `onCreateView` and passed into `sessionStore`, which reads and writes the stored
     * preferences used during submit.
     */
    public io.realm.Realm secureStorage;
    /**
     * Filled in `submitRegistration` just before its fields are copied into the request JSON.
     */
    public TitledBlock pinPayload;
    public AppHelper appUtils;

    public PinFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_pin, container, false);

        cryptoHelper = new CryptoHelper();
        pinPayload = new TitledBlock();
        appUtils = new AppHelper();
        secureStorage = RealmHelper.openRealm(getActivity());
        sessionStore = new RealmHelper(secureStorage);

        pinInput = (EditText) view.findViewById(R.id.txtPin);
        pinConfirmInput = (EditText) view.findViewById(R.id.txtPin2);
        submitButton = (Button) view.findViewById(R.id.btnSubmit);
        pinToggleImage = (ImageView) view.findViewById(R.id.imgMata);
        pinConfirmToggleImage = (ImageView) view.findViewById(R.id.imgMata2);
        pinErrorLayout = (RelativeLayout) view.findViewById(R.id.relaErrorPin);
        pinConfirmErrorLayout = (RelativeLayout) view.findViewById(R.id.relaErrorPin2);
        pinErrorText = (TextView) view.findViewById(R.id.txtErrorPin);
        pinConfirmErrorText = (TextView) view.findViewById(R.id.txtErrorPin2);

        submitButton.setOnClickListener(this);
        pinToggleImage.setOnClickListener(this);
        pinConfirmToggleImage.setOnClickListener(this);

        pinInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Lengths 0 to 5 show the short-PIN error and disable submit. Lengths of 6 or
                // more take the second branch.
                if (s.length() < 6) {
                    pinErrorLayout.setVisibility(View.VISIBLE);
                    pinErrorText.setText(getString(R.string.pin_kurang_6));
                    submitButton.setEnabled(false);
                } else {
                    pinErrorLayout.setVisibility(View.GONE);
                    // Submit stays off even at 6 or more. Any edit here forces the confirmation
                    // field to fire again before it re-enables.
                    submitButton.setEnabled(false);
                    // The confirmation field is enabled only once the PIN has at least six
                    // characters.
                    pinConfirmInput.setEnabled(true);
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        pinConfirmInput.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                // Enables submit only when both texts match exactly; any mismatch shows the error
                // and switches the button to its faded background.
                if (!pinConfirmInput.getText().toString().equals(pinInput.getText().toString())) {
                    pinConfirmErrorLayout.setVisibility(View.VISIBLE);
                    pinConfirmErrorText.setText(getString(R.string.pin_tidak_cocok));
                    submitButton.setEnabled(false);
                    submitButton.setBackgroundResource(R.drawable.button_opacity);
                } else {
                    if (pinConfirmInput.getText().toString().equals(pinInput.getText().toString())) {
                        pinConfirmErrorLayout.setVisibility(View.GONE);
                        submitButton.setEnabled(true);
                        submitButton.setBackgroundResource(R.drawable.button);
                    }
                }
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }
        });

        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgMata:
                if (pinVisible) {
                    pinToggleImage.setImageResource(R.drawable.ic_matabuka);
                    pinVisible = false;
                    // Passing null removes the mask, so the digits show as plain text.
                    pinInput.setTransformationMethod(null);
                } else {
                    pinToggleImage.setImageResource(R.drawable.ic_matatutup);
                    pinVisible = true;
                    pinInput.setTransformationMethod(new PasswordTransformationMethod());
                }
                // Changing the transformation method can move the cursor, so it is put back at the
                // end.
                AppUtils.moveCursorToEnd(pinInput);
                break;
            case R.id.imgMata2:
                if (pinConfirmVisible) {
                    pinConfirmToggleImage.setImageResource(R.drawable.ic_matabuka);
                    pinConfirmVisible = false;
                    pinConfirmInput.setTransformationMethod(null);
                } else {
                    pinConfirmToggleImage.setImageResource(R.drawable.ic_matatutup);
                    pinConfirmVisible = true;
                    pinConfirmInput.setTransformationMethod(new PasswordTransformationMethod());
                }
                AppUtils.moveCursorToEnd(pinConfirmInput);
                break;
            case R.id.btnSubmit:
                try {
                    // Matching is not re-checked here; it depends on the button being enabled only
                    // by the confirmation watcher.
                    if (!pinInput.getText().toString().equals("") && !pinConfirmInput.getText().toString().equals("") && pinInput.getText().toString().length() >= 6) {
                        submitRegistration();
                    }
                } catch (NoSuchAlgorithmException | InvalidKeySpecException ex) {
                    // Hashing failures are only recorded, so no request is sent and the user sees
                    // nothing.
                    AppHelper.recordException(ex);
                }
                break;
        }
    }

    /**
     * Reads several values from the session store, so they must already be saved; if the phone
     * number is null, `StringBuffer` throws a NullPointerException.
     */
    public final void submitRegistration() throws NoSuchAlgorithmException, InvalidKeySpecException {
        // Key and PIN are hashed with the reversed phone number, then derived with the phone number as salt
        String reversedNumber = new StringBuffer(sessionStore.getDecryptedPref("nomorhp")).reverse().toString();
        String AESKey = sessionStore.getDecryptedPref("98bd");
        String hashedKey = cryptoHelper.hashToHex(reversedNumber + AESKey);
        // The PIN is taken from the confirmation field, which the watcher has already matched to
        // the first field.
        String hashedPIN = cryptoHelper.hashToHex(AppUtils.newBuilder(reversedNumber).append(pinConfirmInput.getText().toString()).toString());
        String saltedAESKey = cryptoHelper.deriveHexKey(hashedKey, sessionStore.getDecryptedPref("nomorhp"));
        String saltedPIN = cryptoHelper.deriveHexKey(hashedPIN, sessionStore.getDecryptedPref("nomorhp"));
        String fcmToken = sessionStore.getDecryptedPref("firebase_token");

        // The derived values are wrapped with random padding from `randomPrefix` and
        // `randomSuffix` before they are sent.
        String securedAESKey = appUtils.randomPrefix() + saltedAESKey + appUtils.randomSuffix();
        String securedPIN = appUtils.randomPrefix() + saltedPIN + appUtils.randomSuffix();

        pinPayload.encodedKey = securedAESKey;
        pinPayload.encodedPin = securedPIN;
        pinPayload.storedValue = sessionStore.getDecryptedPref("d54b");
        pinPayload.instanceId = fcmToken;

        // The loading indicator is posted to the UI thread; `SubmitCallback` dismisses it on both
        // response and error.
        getActivity().runOnUiThread(new HideProgressTask(this));

        JSONObject jSONObjectRequest = new JSONObject();
        try {
            // Each value is passed through `filterInput` with a mode, "string" for the three
            // secured values and "special" for the instance id.
            jSONObjectRequest.put("98bd", AppHelper.filterInput(pinPayload.encodedKey, "string"));
            jSONObjectRequest.put("67ae", AppHelper.filterInput(pinPayload.encodedPin, "string"));
            jSONObjectRequest.put("d54b", AppHelper.filterInput(pinPayload.storedValue, "string"));
            jSONObjectRequest.put("instanceid", AppHelper.filterInput(pinPayload.instanceId, "special"));
        } catch (JSONException jsonEx) {
            AppHelper.recordException(jsonEx);
        }

        com.androidnetworking.common.ANRequest.PostRequestBuilder jsonObjectRequest = new com.androidnetworking.common.ANRequest.PostRequestBuilder<>(URL.registerPin);
        jsonObjectRequest.addHeaders("Content-Type", "application/json");
        jsonObjectRequest.addHeaders("Accept", "application/json");
        jsonObjectRequest.addHeaders("Host", "MBANKING");
        // The JSON body is passed through `encryptJson` before it is attached.
        jsonObjectRequest.addJSONObjectBody(AppHelper.encryptJson(jSONObjectRequest));
        jsonObjectRequest.setPriority(com.androidnetworking.common.Priority.HIGH);
        jsonObjectRequest.setOkHttpClient(AppHelper.createDefaultHttpClient());

        // Sends asynchronously; the result is delivered to `SubmitCallback`, which holds this
        // fragment.
        jsonObjectRequest.build().getAsJSONObject(new SubmitCallback(this));
    }
}
