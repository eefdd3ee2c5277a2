/*
 * Lets the user set a passcode of at least 8 characters, confirm it, and choose fingerprint login
 * before moving on to PinFragment. Two text watchers check the fields as the user types: the first
 * shows errors for the main field and enables the confirm field. Only the confirm watcher can
 * enable the submit button, once both fields match and pass AppHelper.isValidPassword. Clicks save
 * the "isFinger" flag, and on submit the passcode under "98bd", through RealmHelper. Clicks also
 * toggle the fingerprint switch and show or hide each field. Turning fingerprint on opens
 * FingerprintActivity, and its result through fingerprintLauncher can turn the switch back off.
 */
package app.api2;

import android.app.Activity;
import android.content.Intent;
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
import com.elvera.mbanking.view.fingerPrint.FingerprintActivity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import io.realm.Realm;
import app.transfer.TransferOption;
import app.util.AppUtils;
import app.util3.AppHelper;
import app.util3.RealmHelper;

public class PasscodeFragment extends Fragment implements View.OnClickListener {
    public Realm prefsStore;
    public RealmHelper realmHelper;
    public EditText passcodeInput, passcodeConfirmInput;
    public TextView fingerStatusText;
    public ImageView fingerToggleImage, passcodeToggleImage, passcodeConfirmToggleImage;
    public RelativeLayout passcodeErrorLayout, passcodeConfirmErrorLayout;
    public TextView passcodeErrorText, passcodeConfirmErrorText;
    public Button submitButton;
    public TransferOption transferOption;
    /**
     * fingerEnabled mirrors the fingerprint switch and starts off; the two hidden flags track
     * whether each field is masked, which it is at first.
     */
    public boolean fingerEnabled = false, passcodeHidden = true, passcodeConfirmHidden = true;
    /**
     * Cached from getActivity in onCreateView and used for drawables and the fingerprint intent.
     */
    public Activity activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_passcode, container, false);
        activity = getActivity();
        prefsStore = RealmHelper.openRealm(activity);
        realmHelper = new RealmHelper(prefsStore);

        passcodeInput = (EditText) view.findViewById(R.id.txtPasscode);
        passcodeConfirmInput = (EditText) view.findViewById(R.id.txtPasscode2);
        fingerStatusText = (TextView) view.findViewById(R.id.status_finger);
        fingerToggleImage = (ImageView) view.findViewById(R.id.imgOnOff);
        submitButton = (Button) view.findViewById(R.id.btnSubmit);
        passcodeToggleImage = (ImageView) view.findViewById(R.id.imgMata);
        passcodeConfirmToggleImage = (ImageView) view.findViewById(R.id.imgMata2);

        passcodeErrorLayout = (RelativeLayout) view.findViewById(R.id.relaErrorPasscode);
        passcodeConfirmErrorLayout = (RelativeLayout) view.findViewById(R.id.relaErrorPasscode2);
        passcodeErrorText = (TextView) view.findViewById(R.id.txtErrorPasscode);
        passcodeConfirmErrorText = (TextView) view.findViewById(R.id.txtErrorPasscode2);

        fingerToggleImage.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        passcodeToggleImage.setOnClickListener(this);
        passcodeConfirmToggleImage.setOnClickListener(this);

        // Rules for the main field, checked in order: empty, shorter than 8, valid, otherwise a
        // composition error. Each error branch disables submit and greys its background.
        passcodeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // An empty field gets its own message instead of the "less than 8" one.
                if (s.toString().length() == 0) {
                    passcodeErrorLayout.setVisibility(View.VISIBLE);
                    passcodeErrorText.setText(getString(R.string.passcode_kosong));
                    submitButton.setEnabled(false);
                    submitButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.button_opacity));

                } else if (s.toString().length() < 8) {
                    passcodeErrorLayout.setVisibility(View.VISIBLE);
                    passcodeErrorText.setText(getString(R.string.passcode_kurang_8));
                    submitButton.setEnabled(false);
                    submitButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.button_opacity));

                } else if (AppHelper.isValidPassword(passcodeInput.getText().toString())) {
                    if (AppHelper.isValidPassword(passcodeInput.getText().toString())) {
                        passcodeErrorLayout.setVisibility(View.GONE);
                        passcodeConfirmInput.setEnabled(true);
                        // Changing the main field after a match disables submit, so the confirm
                        // field has to be edited again to enable it.
                        if (!passcodeConfirmInput.getText().toString().equals(s.toString())) {
                            submitButton.setEnabled(false);
                            submitButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.button_opacity));
                        }
                    }
                } else {
                    passcodeErrorLayout.setVisibility(View.VISIBLE);
                    passcodeErrorText.setText(getString(R.string.passcode_terdiri));
                    submitButton.setEnabled(false);
                    submitButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.button_opacity));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        passcodeConfirmInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The confirm field gets no separate empty message; zero characters falls under
                // the "less than 8" branch.
                if (s.toString().length() < 8) {
                    passcodeConfirmErrorLayout.setVisibility(View.VISIBLE);
                    passcodeConfirmErrorText.setText(getString(R.string.passcode_kurang_8));
                    submitButton.setEnabled(false);
                    submitButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.button_opacity));
                } else if (passcodeConfirmInput.getText().toString().equals(passcodeInput.getText().toString()) && AppHelper.isValidPassword(passcodeConfirmInput.getText().toString())){
                    submitButton.setEnabled(true);
                    submitButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.button));
                    passcodeConfirmErrorLayout.setVisibility(View.GONE);
                }  else {
                    passcodeConfirmErrorLayout.setVisibility(View.VISIBLE);
                    passcodeConfirmErrorText.setText(getString(R.string.passcode_tidak_cocok));
                    submitButton.setEnabled(false);
                    submitButton.setBackground(ContextCompat.getDrawable(activity, R.drawable.button_opacity));
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        return view;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit :
                // The "isFinger" flag is saved on every submit click, before any passcode check,
                // so it is stored even when the passcode is then rejected.
                if (fingerEnabled) {
                    transferOption = new TransferOption("isFinger", String.valueOf(true));
                } else {
                    transferOption = new TransferOption("isFinger", String.valueOf(false));
                }

                realmHelper.savePref(transferOption);
                String passcode = passcodeConfirmInput.getText().toString();
                // An empty confirm field does nothing more, and under 8 characters only greys the
                // button; the passcode is read from the confirm field, not the main one.
                if (!passcode.equals("")) {
                    if (passcode.length() < 8) {
                        submitButton.setBackgroundResource(R.drawable.button_opacity);
                    } else {
                        // With 8 or more characters the passcode is saved under "98bd" and
                        // PinFragment replaces this one; adding to the back stack lets Back return
                        // here.
                        transferOption = new TransferOption("98bd", passcode);
                        realmHelper.savePref(transferOption);
                        FragmentTransaction transaction = getFragmentManager().beginTransaction();
                        transaction.replace(R.id.frame_container, new PinFragment());
                        transaction.addToBackStack(null);
                        transaction.commit();
                    }
                }
                break;

            case R.id.imgOnOff :
                String passcode1 = passcodeConfirmInput.getText().toString();
                String passcode2 = passcodeInput.getText().toString();

                // The switch only toggles when both fields are equal and not empty; mismatch is
                // checked first, then emptiness, with the message shown under the main field.
                if (!passcode1.equals(passcode2)) {
                    passcodeErrorLayout.setVisibility(View.VISIBLE);
                    passcodeErrorText.setText(getString(R.string.passcode_konfirmasi));
                } else if (passcodeInput.getText().toString().equals("")) {
                    passcodeErrorLayout.setVisibility(View.VISIBLE);
                    passcodeErrorText.setText(getString(R.string.passcode_kosong));
                } else {
                    if (!passcodeConfirmInput.getText().toString().equals("")) {
                        // Turning off saves "isFinger" false right away; turning on only changes
                        // the switch and opens FingerprintActivity, and the flag is stored at the
                        // next submit.
                        if (fingerEnabled) {
                            fingerEnabled = false;
                            fingerToggleImage.setImageResource(R.drawable.toggle_unactive);
                            fingerStatusText.setText(R.string.no);
                            transferOption = new TransferOption("isFinger", String.valueOf(false));
                            realmHelper.savePref(transferOption);
                        } else {
                            // The switch is set to on before the result arrives;
                            // fingerprintLauncher turns it back off on cancel.
                            fingerEnabled = true;
                            fingerToggleImage.setImageResource(R.drawable.toggle_active);
                            fingerStatusText.setText(R.string.yes);
                            Intent fingerPrintActivity = new Intent(activity, FingerprintActivity.class);
                            fingerprintLauncher.launch(fingerPrintActivity, null);
                        }
                    } else {
                        passcodeConfirmErrorLayout.setVisibility(View.VISIBLE);
                        passcodeConfirmErrorText.setText(getString(R.string.passcode_kosong));
                    }
                }
                break;

            case R.id.imgMata :
                // A null transformation shows the text in plain form, and a new
                // PasswordTransformationMethod masks it again; the eye icon and flag are flipped
                // to match.
                if (passcodeHidden) {
                    passcodeToggleImage.setImageResource(R.drawable.ic_matabuka);
                    passcodeInput.setTransformationMethod(null);
                    passcodeHidden = false;
                } else {
                    passcodeToggleImage.setImageResource(R.drawable.ic_matatutup);
                    passcodeInput.setTransformationMethod(new PasswordTransformationMethod());
                    passcodeHidden = true;
                }

                // Moves the caret to the end after the change so typing goes on at the end of the
                // existing text.
                AppUtils.moveCursorToEnd(passcodeInput);
                break;

            case R.id.imgMata2 :
                // Same show and hide toggle as above, for the confirm field with its own icon and
                // flag.
                if (passcodeConfirmHidden) {
                    passcodeConfirmToggleImage.setImageResource(R.drawable.ic_matabuka);
                    passcodeConfirmInput.setTransformationMethod(null);
                    passcodeConfirmHidden = false;
                } else {
                    passcodeConfirmToggleImage.setImageResource(R.drawable.ic_matatutup);
                    passcodeConfirmInput.setTransformationMethod(new PasswordTransformationMethod());
                    passcodeConfirmHidden = true;
                }

                AppUtils.moveCursorToEnd(passcodeConfirmInput);
                break;

            default :
                break;
        }
    }

    // result of the fingerprint screen sets the toggle state
    public ActivityResultLauncher<Intent> fingerprintLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            // Registered as a field initializer, so registration happens when the
                            // fragment is constructed, before it starts, as the Activity Result
                            // API requires. A cancel resets the switch to off.
                            if (result.getResultCode() == Activity.RESULT_CANCELED) {
                                fingerEnabled = false;
                                fingerToggleImage.setImageResource(R.drawable.toggle_unactive);
                                fingerStatusText.setText(R.string.no);
                            }

                            // OK keeps it on; any other result code leaves the switch as the click
                            // set it.
                            if (result.getResultCode() == Activity.RESULT_OK) {
                                fingerEnabled = true;
                                fingerToggleImage.setImageResource(R.drawable.toggle_active);
                                fingerStatusText.setText(R.string.yes);
                            }
                        }
                    }
            );
}
