/*
 * Appends the digit "2" to the new PIN in the forgot-PIN flow when its keypad button is tapped.
 * Each tap adds exactly one digit through the activity's addDigit.
 */
package app.feature.forgot;

import android.view.View;

import com.elvera.mbanking.view.forgot.ForgotPinInputNewPinActivity;

public final class PinKey2ClickListener implements View.OnClickListener {
    public final ForgotPinInputNewPinActivity activity;

    @Override
    public final void onClick(View view) {
        ForgotPinInputNewPinActivity pinActivity = activity;
        pinActivity.addDigit("2");
    }

    public PinKey2ClickListener(ForgotPinInputNewPinActivity forgotPinInputNewPinActivity) {
        this.activity = forgotPinInputNewPinActivity;
    }
}
