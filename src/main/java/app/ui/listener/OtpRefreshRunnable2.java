/*
 * Asks the activity's API helper to show its loading indicator over that same activity when run.
 */
package app.ui.listener;

import com.elvera.mbanking.activity.OTPLupaPassActivity;

public class OtpRefreshRunnable2 implements Runnable{
    public final OTPLupaPassActivity activity;

    public OtpRefreshRunnable2(OTPLupaPassActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.apiHelper.showLoading(activity);
    }
}
