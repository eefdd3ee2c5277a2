/*
 * Appends the digit "0" to the new PIN in the forgot-PIN flow when its keypad button is tapped.
 * Each tap adds exactly one digit through the activity's addDigit.
 */
package app.feature.forgot;

import android.view.View;

import com.elvera.mbanking.view.forgot.ForgotPinInputNewPinActivity;

public final class PinKey0ClickListener implements View.OnClickListener {
    public final ForgotPinInputNewPinActivity activity;

    @Override
    public final void onClick(View view) {
        ForgotPinInputNewPinActivity pinActivity = activity;
        pinActivity.addDigit("0");
    }

    public PinKey0ClickListener(ForgotPinInputNewPinActivity forgotPinInputNewPinActivity) {
        this.activity = forgotPinInputNewPinActivity;
    }
}
