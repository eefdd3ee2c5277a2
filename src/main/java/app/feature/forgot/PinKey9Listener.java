package app.feature.forgot;

import android.view.View;

import com.elvera.mbanking.view.forgot.ForgotPinInputNewPinActivity;

/**
 * Keypad handler that passes the digit "9" to addDigit on the activity it was built with.
 */
public final class PinKey9Listener implements View.OnClickListener {
    public final ForgotPinInputNewPinActivity activity;

    public PinKey9Listener(ForgotPinInputNewPinActivity forgotPinInputNewPinActivity) {
        this.activity = forgotPinInputNewPinActivity;
    }

    @Override
    public final void onClick(View view) {
        ForgotPinInputNewPinActivity activity = this.activity;
        activity.addDigit("9");
    }
}
