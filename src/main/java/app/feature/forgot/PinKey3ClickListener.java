/*
 * Appends the digit "3" to the new PIN in the forgot-PIN flow when its keypad button is tapped.
 * Each tap adds exactly one digit through the activity's addDigit.
 */
package app.feature.forgot;

import android.view.View;

import com.elvera.mbanking.view.forgot.ForgotPinInputNewPinActivity;

public final class PinKey3ClickListener implements View.OnClickListener {
    public final ForgotPinInputNewPinActivity activity;

    @Override
    public final void onClick(View view) {
        ForgotPinInputNewPinActivity pinActivity = activity;
        pinActivity.addDigit("3");
    }

    public PinKey3ClickListener(ForgotPinInputNewPinActivity forgotPinInputNewPinActivity) {
        this.activity = forgotPinInputNewPinActivity;
    }
}
