/*
 * Runnable that shows the loading dialog through the activity's apiHelper, with the
 * OTPLupaPassActivity as context.
 */
package app.ui.listener;

import com.elvera.mbanking.activity.OTPLupaPassActivity;

public class OtpLupaPassRefreshRunnable implements Runnable {
    public final OTPLupaPassActivity activity;

    public OtpLupaPassRefreshRunnable(OTPLupaPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.apiHelper.showLoading(activity);
    }
}
