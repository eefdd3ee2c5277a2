/*
 * Toggles whether a passcode field shows its text when the user lifts a finger near the field's
 * end icon, and swaps the icon to match. The fragment's isLoading flag holds the current state and
 * is flipped on each toggle.
 */
package app.ekyc.ui;

import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.elvera.mbanking.R;

import androidx.core.content.ContextCompat;

public final class PasswordVisibilityTouchListener implements View.OnTouchListener {
    public final EditText editText;
    public final PasscodeFragment fragment;

    public PasswordVisibilityTouchListener(EditText editText, PasscodeFragment passcodeFragment) {
        this.editText = editText;
        this.fragment = passcodeFragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        EditText editText = this.editText;
        PasscodeFragment passcodeFragment = this.fragment;
        // Only a release over the end drawable area toggles the visibility
        if (motionEvent.getAction() != 1 || motionEvent.getX() < editText.getWidth() - editText.getCompoundDrawables()[2].getBounds().width() * 2.5) {
            return false;
        }
        if (passcodeFragment.isLoading) {
            editText.setTransformationMethod(new PasswordTransformationMethod());
            editText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(editText.getContext(), R.drawable.ic_matatutup), null);
        } else {
            editText.setTransformationMethod(null);
            editText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(editText.getContext(), R.drawable.ic_matabuka), null);
        }
        passcodeFragment.isLoading = !passcodeFragment.isLoading;
        // Returning true consumes the touch, so the field does not also handle it.
        return true;
    }
}
