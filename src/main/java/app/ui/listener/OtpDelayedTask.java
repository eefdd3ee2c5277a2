/*
 * A timer task that reads the shared appState.otpCode on the Timer's thread. When the code is
 * non-empty, it posts an OtpPinFillRunnable carrying that code to the UI thread.
 */
package app.ui.listener;

import com.elvera.mbanking.activity.OTPCreatePInCC;

import java.util.TimerTask;

public class OtpDelayedTask extends TimerTask {
    public final OTPCreatePInCC activity;

    public OtpDelayedTask(OTPCreatePInCC activity) { this.activity = activity; }
    @Override
    public void run() {
        String code = activity.appState.otpCode;
        if (code != null && !code.equals("")) {
            activity.runOnUiThread(new OtpPinFillRunnable(this, code));
        }
    }
}
