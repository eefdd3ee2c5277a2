/*
 * Runnable that sets email_verification_key to false in the activity's email preferences, then
 * dismisses the current dialog and opens the terms and conditions screen.
 */
package app.activation.callbacks;

import android.content.Intent;

import com.elvera.mbanking.view.activation.RegisterActivity;
import com.elvera.mbanking.view.activation.TermsAndConditionActivity;

public final class RegisterTermsRunnable implements Runnable {
    public final RegisterActivity activity;

    public RegisterTermsRunnable(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // The flag is written before the new screen starts, so it is already false when the terms
        // screen opens.
        activity.getEmailPrefs().putBoolean("email_verification_key", false);
        activity.preferenceHelper.dismissDialog();
        activity.startActivity(new Intent(activity, TermsAndConditionActivity.class));
    }
}
