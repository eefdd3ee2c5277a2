/*
 * Keypad listener for the key "8"; it passes that fixed string to the activity's appendDigit,
 * which keeps all PIN state.
 */
package app.pin.input.listeners;

import android.view.View;

import com.elvera.mbanking.view.reset.ResetPinInputNewPinActivity;

public final class Digit8ClickListener implements View.OnClickListener {
    public final ResetPinInputNewPinActivity activity;

    public Digit8ClickListener(ResetPinInputNewPinActivity activity) {
        this.activity = activity;
    }

    @Override public final void onClick(View view) {
        activity.appendDigit("8");
    }
}
