/*
 * Drives a six-box one-time-code entry: one watcher is attached to each box, and the view passed
 * in tells it which box it serves. Typing a character moves focus to the next box and marks the
 * current box filled, and clearing a box moves focus back to the previous box with the cursor at
 * its end. After every change, the text of all boxes is joined to enable or disable the submit
 * button. The array must hold the six boxes in order, txtOTP01 at index 0 through txtOTP06 at
 * index 5.
 */
package app.util3;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.elvera.mbanking.R;

public class OtpTextWatcher implements TextWatcher {
    public View currentView;
    /**
     * The branches below reach indexes up to 5, so an array shorter than six throws
     * ArrayIndexOutOfBoundsException.
     */
    public EditText[] otpFields;
    public Button submitButton;

    public OtpTextWatcher(EditText[] editTextArr, View view, Button button) {
        this.otpFields = editTextArr;
        this.currentView = view;
        this.submitButton = button;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.currentView.getId()) {
            case R.id.txtOTP01:
                if (count != 1) {
                    EditText[] fields = this.otpFields;
                    fields[0].setBackgroundResource(R.drawable.otp_belum);
                    return;
                } else {
                    EditText[] fields = this.otpFields;
                    fields[0].setSelection(fields[0].getText().length());
                    return;
                }
            case R.id.txtOTP02:
                if (count != 1) {
                    this.otpFields[0].requestFocus();
                    return;
                } else {
                    EditText[] fields = this.otpFields;
                    fields[1].setSelection(fields[1].getText().length());
                    return;
                }
            case R.id.txtOTP03:
                if (count != 1) {
                    this.otpFields[1].requestFocus();
                    return;
                } else {
                    EditText[] fields = this.otpFields;
                    fields[2].setSelection(fields[2].getText().length());
                    return;
                }
            case R.id.txtOTP04:
                if (count != 1) {
                    this.otpFields[2].requestFocus();
                    return;
                } else {
                    EditText[] fields = this.otpFields;
                    fields[3].setSelection(fields[3].getText().length());
                    return;
                }
            case R.id.txtOTP05:
                if (count != 1) {
                    this.otpFields[3].requestFocus();
                    return;
                } else {
                    EditText[] fields = this.otpFields;
                    fields[4].setSelection(fields[4].getText().length());
                    return;
                }
            case R.id.txtOTP06:
                if (count != 1) {
                    this.otpFields[4].requestFocus();
                    return;
                } else {
                    EditText[] fields = this.otpFields;
                    fields[5].setSelection(fields[5].getText().length());
                    return;
                }
            // A view id that matches none of the six boxes changes nothing here.
            default:
                return;
        }
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // The branches act only on lengths 0 and 1; longer text leaves focus and backgrounds as
        // they were, but the button check after the switch still runs.
        String text = editable.toString();
        switch (this.currentView.getId()) {
            case R.id.txtOTP01:
                if (text.length() == 1) {
                    this.otpFields[1].requestFocus();
                    EditText[] fields = this.otpFields;
                    fields[0].setBackgroundResource(R.drawable.otp_isi);
                    break;
                } else if (text.length() == 0) {
                    EditText[] fields = this.otpFields;
                    fields[0].setBackgroundResource(R.drawable.otp_belum);
                    break;
                }
                break;
            case R.id.txtOTP02:
                if (text.length() == 1) {
                    // requestFocus does nothing on a view that cannot take focus, so the next box
                    // is made focusable first.
                    this.otpFields[2].setFocusable(true);
                    this.otpFields[2].requestFocus();
                    EditText[] fields = this.otpFields;
                    fields[1].setBackgroundResource(R.drawable.otp_isi);
                    break;
                } else if (text.length() == 0) {
                    this.otpFields[1].setBackgroundResource(R.drawable.otp_belum);
                    // Focus returns to the previous box with its cursor at the end, so a further
                    // backspace deletes that box's digit.
                    this.otpFields[0].requestFocus();
                    EditText previousField = this.otpFields[0];
                    previousField.setSelection(previousField.getText().length());
                    break;
                }
                break;
            case R.id.txtOTP03:
                if (text.length() == 1) {
                    this.otpFields[3].setFocusable(true);
                    this.otpFields[3].requestFocus();
                    EditText[] fields = this.otpFields;
                    fields[2].setBackgroundResource(R.drawable.otp_isi);
                    break;
                } else if (text.length() == 0) {
                    this.otpFields[2].setBackgroundResource(R.drawable.otp_belum);
                    this.otpFields[1].requestFocus();
                    EditText previousField = this.otpFields[1];
                    previousField.setSelection(previousField.getText().length());
                    break;
                }
                break;
            case R.id.txtOTP04:
                if (text.length() == 1) {
                    this.otpFields[4].setFocusable(true);
                    this.otpFields[4].requestFocus();
                    EditText[] fields = this.otpFields;
                    fields[3].setBackgroundResource(R.drawable.otp_isi);
                    break;
                } else if (text.length() == 0) {
                    this.otpFields[3].setBackgroundResource(R.drawable.otp_belum);
                    this.otpFields[2].requestFocus();
                    EditText previousField = this.otpFields[2];
                    previousField.setSelection(previousField.getText().length());
                    break;
                }
                break;
            case R.id.txtOTP05:
                if (text.length() == 1) {
                    this.otpFields[5].setFocusable(true);
                    this.otpFields[5].requestFocus();
                    EditText[] fields = this.otpFields;
                    fields[4].setBackgroundResource(R.drawable.otp_isi);
                    break;
                } else if (text.length() == 0) {
                    this.otpFields[4].setBackgroundResource(R.drawable.otp_belum);
                    this.otpFields[3].requestFocus();
                    EditText previousField = this.otpFields[3];
                    previousField.setSelection(previousField.getText().length());
                    break;
                }
                break;
            case R.id.txtOTP06:
                if (text.length() == 1) {
                    // The last box has no box after it, so a typed character keeps focus there and
                    // only marks it filled.
                    this.otpFields[5].requestFocus();
                    EditText[] fields = this.otpFields;
                    fields[5].setBackgroundResource(R.drawable.otp_isi);
                    break;
                } else if (text.length() == 0) {
                    this.otpFields[5].setBackgroundResource(R.drawable.otp_belum);
                    this.otpFields[4].requestFocus();
                    EditText previousField = this.otpFields[4];
                    previousField.setSelection(previousField.getText().length());
                    break;
                }
                break;
        }
        // Joins every box's text in array order and tests the total character count, so six boxes
        // of one digit each give "123456", which has length 6.
        StringBuilder sb = new StringBuilder();
        int i = 0;
        while (i < this.otpFields.length) {
            sb.append(this.otpFields[i].getText().toString());
            i++;
        }
        // The submit button is only enabled once all six digits are entered
        if (sb.toString().length() == 6) {
            this.submitButton.setEnabled(true);
            this.submitButton.setBackgroundResource(R.drawable.button);
            return;
        }
        // Any other total, such as 5 when five boxes are filled, disables the button and shows the
        // faded background.
        this.submitButton.setEnabled(false);
        this.submitButton.setBackgroundResource(R.drawable.button_opacity);
    }
}
