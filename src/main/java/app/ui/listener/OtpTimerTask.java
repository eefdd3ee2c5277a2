/*
 * Timer task that restarts the resend countdown on OTPCreatePInCC. It shuts down the Timer that
 * ran it. Then, on the UI thread, it shows countDownView, hides resendLayout and starts an
 * OtpCountdownTimer with 60000 and 1000.
 */
package app.ui.listener;

import android.view.View;

import com.elvera.mbanking.activity.OTPCreatePInCC;

import java.util.Timer;
import java.util.TimerTask;

public class OtpTimerTask extends TimerTask {
    public final OTPCreatePInCC activity;
    public final Timer timer;

    public OtpTimerTask(OTPCreatePInCC activity, Timer timer) {
        this.activity = activity;
        this.timer = timer;
    }

    @Override
    public void run() {
        // Cancelling from inside the task lets this run finish but stops any later runs, so the
        // countdown starts once per scheduling.
        timer.cancel();
        timer.purge();

        activity.runOnUiThread(new TimerTask() {
            @Override
            public void run() {
                activity.countDownView.setVisibility(View.VISIBLE);
                activity.resendLayout.setVisibility(View.GONE);

                new OtpCountdownTimer(activity, 60000, 1000).start();
            }
        });
    }
}
