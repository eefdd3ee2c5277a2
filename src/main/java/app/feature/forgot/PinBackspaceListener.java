/*
 * Backspace handler for the new-PIN keypad. It drops the last digit from the activity's digit
 * list, then has the activity redraw its indicators and rebuild its PIN string from that shorter
 * list, and hides the PIN error text.
 */
package app.feature.forgot;

import android.view.View;

import com.elvera.mbanking.view.forgot.ForgotPinInputNewPinActivity;

import java.util.List;

import com.elvera.mbanking.databinding.ActivityForgotPinBinding;

public final class PinBackspaceListener implements View.OnClickListener {
    public final ForgotPinInputNewPinActivity activity;

    public PinBackspaceListener(ForgotPinInputNewPinActivity forgotPinInputNewPinActivity) {
        this.activity = forgotPinInputNewPinActivity;
    }

    @Override
    public final void onClick(View view) {
        ForgotPinInputNewPinActivity activity = this.activity;
        // Remove the last entered digit, if any
        if (activity.getPinDigits().size() != 0) {
            // This line is reached only when at least one digit is entered, so size() - 1 is never
            // -1. The redraw calls come after the removal so that they show the new length, for
            // example three dots after a fourth digit is erased.
            List<String> list = activity.getPinDigits();
            list.remove(list.size() - 1);
            activity.updatePinIndicators();
            activity.updatePinString();
            ((ActivityForgotPinBinding) activity.getBinding()).tvPinError.setVisibility(View.INVISIBLE);
        }
    }
}
