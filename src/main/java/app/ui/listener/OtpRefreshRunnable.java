/*
 * Shows the loading indicator on OTPCreatePInCC through its apiHelper when run.
 */
package app.ui.listener;

import com.elvera.mbanking.activity.OTPCreatePInCC;

public class OtpRefreshRunnable implements Runnable {
    public final OTPCreatePInCC activity;

    public OtpRefreshRunnable(OTPCreatePInCC activity) { this.activity = activity; }
    @Override
    public void run() {
        activity.apiHelper.showLoading(activity);
    }
}
