/*
 * Detects a finger lifted over a password field's end drawable and flips its visibility. It masks
 * or unmasks the text, swaps the end icon to match, and records the new state in the
 * MncBankEditText passwordShown flag.
 */
package app.ui.listener2;

import android.graphics.drawable.Drawable;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MncBankEditText;

public final class PasswordVisibilityTouchListener implements View.OnTouchListener {
    public final EditText editText;
    public final MncBankEditText mncBankEditText;

    public PasswordVisibilityTouchListener(EditText editText, MncBankEditText mncBankEditText) {
        this.editText = editText;
        this.mncBankEditText = mncBankEditText;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Only the lift is acted on; down and move events fall through to return false.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Drawable drawableEnd = editText.getCompoundDrawables()[2]; // index 2 is the right drawable
            int[] location = new int[2];
            editText.getLocationOnScreen(location);
            // The hit area is the rightmost strip, as wide as the drawable, measured in screen
            // coordinates. For example, a field at x=100 that is 500 wide with a 48-pixel icon
            // accepts raw x of 552 or more.
            if (event.getRawX() >= (location[0] + editText.getWidth() - drawableEnd.getBounds().width())) {
                // If the text is currently shown, it is masked and the ic_matatutup icon is set;
                // otherwise the mask is removed and ic_matabuka is set.
                if (mncBankEditText.getPasswordShown()) {
                    editText.setTransformationMethod(new PasswordTransformationMethod());
                    editText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(editText.getContext(), R.drawable.ic_matatutup), null);
                } else {
                    editText.setTransformationMethod(null);
                    editText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, ContextCompat.getDrawable(editText.getContext(), R.drawable.ic_matabuka), null);
                }
                // The flag is flipped only after the views change, so the branch above reads the
                // old state.
                mncBankEditText.setPasswordShown(!mncBankEditText.getPasswordShown());
                // Returning true consumes the lift. Touches outside the icon return false, so they
                // still reach the field for normal cursor handling.
                return true;
            }
        }
        return false;
    }
}
