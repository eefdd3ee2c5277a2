/*
 * Keypad listener for the key "3"; it passes that fixed string to the activity's appendDigit,
 * which keeps all PIN state.
 */
package app.pin.input.listeners;

import android.view.View;

import com.elvera.mbanking.view.reset.ResetPinInputNewPinActivity;

public final class Digit3ClickListener implements View.OnClickListener {
    public final ResetPinInputNewPinActivity activity;

    public Digit3ClickListener(ResetPinInputNewPinActivity activity) {
        this.activity = activity;
    }

    @Override public final void onClick(View view) {
        activity.appendDigit("3");
    }
}
