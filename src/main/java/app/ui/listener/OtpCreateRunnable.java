/*
 * Shows OTPCreatePInCC's loading dialog through apiHelper.showLoading. As a Runnable it can be
 * posted to the UI thread.
 */
package app.ui.listener;

import com.elvera.mbanking.activity.OTPCreatePInCC;

public class OtpCreateRunnable implements Runnable {

    public final OTPCreatePInCC activity;

    public OtpCreateRunnable(OTPCreatePInCC activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.apiHelper.showLoading(activity);
    }
}
