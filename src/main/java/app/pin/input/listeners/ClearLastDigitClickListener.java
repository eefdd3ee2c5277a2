/*
 * Backspace key for the new-PIN keypad, which edits the activity's pinDigits list in place and
 * then has the activity redraw its dots and recompute its state.
 */
package app.pin.input.listeners;

import android.view.View;

import com.elvera.mbanking.view.reset.ResetPinInputNewPinActivity;

import java.util.List;

import com.elvera.mbanking.databinding.ActivityResetPinInputNewPinBinding;

public final class ClearLastDigitClickListener implements View.OnClickListener {
    public final ResetPinInputNewPinActivity activity;

    public ClearLastDigitClickListener(ResetPinInputNewPinActivity activity) {
        this.activity = activity;
    }

    @Override public final void onClick(View view) {
        ResetPinInputNewPinActivity activity = this.activity;
        // With no digits entered the click does nothing; without this check remove(-1) would throw
        // IndexOutOfBoundsException.
        if (activity.pinDigits.size() != 0) {
            List<String> digits = activity.pinDigits;
            digits.remove(digits.size() - 1);
            activity.renderPinDots();
            activity.updatePinState();
            // Any shown error text is hidden once a digit has been removed.
            activity.getBinding().tvError.setVisibility(View.INVISIBLE);
        }
    }
}
