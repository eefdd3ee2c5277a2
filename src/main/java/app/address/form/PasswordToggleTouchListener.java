/*
 * Touch handler that toggles password visibility when the user lifts a finger over the trailing
 * end of the field. The shared CreatePasscodeFragment flag isSubmitting records the current state.
 * When it is true the handler masks the text and shows ic_matatutup; when it is false it reveals
 * the text and shows ic_matabuka. The handler then flips the flag. It returns true only when it
 * toggled, so any other touch is left unconsumed.
 */
package app.address.form;

import android.graphics.drawable.Drawable;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.elvera.mbanking.R;

import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;

public final class PasswordToggleTouchListener implements View.OnTouchListener {
    public final EditText passwordField;
    public final CreatePasscodeFragment state;

    public PasswordToggleTouchListener(EditText passwordField, CreatePasscodeFragment state) {
        this.passwordField = passwordField;
        this.state = state;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        EditText passwordField = this.passwordField;
        CreatePasscodeFragment state = this.state;
        int action = event.getAction();
        boolean state1 = false;
         // do/while(false) gives early exits via break, and those exits return false.
         do {
            // 1 is MotionEvent.ACTION_UP, so the toggle happens once per tap, on release.
            if(action != 1) {
                break;
            }
            float x = event.getX();
            Drawable[] drawables = passwordField.getCompoundDrawables();
            // getCompoundDrawables returns left, top, right and bottom, so index 2 is the
            // right-hand icon whose width sets the hit zone.
            Drawable endDrawable = drawables[2];
            // Touches count from 2.5 icon widths before the right edge. For example, with a 40 px
            // icon and getWidth() at 1000, an x of 900 or more toggles.
            int endDrawableSize = endDrawable.getBounds().width();

            // Only touches on the trailing eye icon toggle visibility
            if(x < passwordField.getWidth() - (double)endDrawableSize * 2.5D) {
                break;
            }

            // The drawables are reset through the relative setter, so the new icon takes the end
            // slot.
            if (state.isSubmitting) {
                passwordField.setTransformationMethod(new PasswordTransformationMethod());
                passwordField.setCompoundDrawablesRelativeWithIntrinsicBounds((Drawable)null, (Drawable)null, ContextCompat.getDrawable(passwordField.getContext(), R.drawable.ic_matatutup), (Drawable)null);
            } else {
                passwordField.setTransformationMethod(null);
                passwordField.setCompoundDrawablesRelativeWithIntrinsicBounds((Drawable)null, (Drawable)null, ContextCompat.getDrawable(passwordField.getContext(), R.drawable.ic_matabuka), (Drawable)null);
            }
            // Flipped after the change, so the next tap takes the opposite branch.
            state.isSubmitting ^= true;

            // Returning true consumes the event.
            state1 = true;
         } while(false);
         return state1;
    }
}
