/*
 * Writes a received OTP string into the OTP activity's input field, then sets appVersion on the
 * activity's shared activation session to an empty string.
 */
package app.activation.callbacks;

import com.elvera.mbanking.view.activation.OTPActivity;
import app.ui.binding.OtpActivityBinding;
import app.util3.GlobalPrefs;

public final class OtpFillRunnable implements Runnable {

    public final OTPActivity activity;
    public final String message;

    public OtpFillRunnable(OTPActivity activityRef, String messageRef) {
        this.activity = activityRef;
        this.message = messageRef;
    }

    @Override
    public final void run() {
        OTPActivity self = activity;
        String otpText = message;

        OtpActivityBinding binding =
                self.getBinding();

        // Setting view text must happen on the UI thread, so this runnable has to be posted there.
        binding.otpView.setText(otpText); // fill OTP field

        GlobalPrefs session = self.activationSession;
        session.appVersion = "";
    }
}
