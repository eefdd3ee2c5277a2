/*
 * One-shot timer task that stops its own Timer and then, on the UI thread, shows the countdown
 * text, hides the resend layout and starts a 60-second ResendCountdownTimer ticking each second.
 */
package app.api2;

import android.view.View;

import java.util.Timer;
import java.util.TimerTask;

public class ResendTimerTask extends TimerTask {
    public final OtpFragment fragment;
    public final Timer timer;

    public ResendTimerTask(OtpFragment fragment, Timer timer) {
        this.fragment = fragment;
        this.timer = timer;
    }

    @Override
    public void run() {
        // Cancelling here keeps the Timer from running this task again.
        this.timer.cancel();
        this.timer.purge();
        this.fragment.getActivity().runOnUiThread(new TimerTask() {
            public void run() {
                fragment.countDownText.setVisibility(View.VISIBLE);
                fragment.resendLayout.setVisibility(View.GONE);
                new ResendCountdownTimer(fragment, 60000L, 1000L).start();
            }
        });
    }
}
