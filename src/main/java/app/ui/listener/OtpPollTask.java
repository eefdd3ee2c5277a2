/*
 * Timer task that reads the OTP code from the activity's app state on each run. When the code is
 * non-empty, it posts OtpLupaPassFillRunnable with that code to the UI thread, because a Timer
 * runs off that thread.
 */
package app.ui.listener;

import com.elvera.mbanking.activity.OTPLupaPassActivity;

import java.util.TimerTask;

public class OtpPollTask extends TimerTask {

    public final OTPLupaPassActivity activity;
    public OtpPollTask(OTPLupaPassActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        final String otp = activity.appState.otpCode;
        if (otp != null && !otp.equals(""))
        {
            activity.runOnUiThread(new OtpLupaPassFillRunnable(this, otp));
        }
    }
}
