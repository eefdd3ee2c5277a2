/*
 * Runnable that shows the OTP activity's loading indicator through its preference helper each time
 * it runs.
 */
package app.activation.callbacks;

import com.elvera.mbanking.view.activation.OTPActivity;

public final class OtpResendRunnable implements Runnable {
    public final OTPActivity activity;

    public OtpResendRunnable(OTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.preferenceHelper.showLoading(activity);
    }
}
