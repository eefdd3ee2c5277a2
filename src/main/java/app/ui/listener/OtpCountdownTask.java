/*
 * Timer task that ends its own timer and then, on the UI thread, swaps the resend layout for the
 * countdown view and starts a one-minute OTP countdown.
 */
package app.ui.listener;

import android.view.View;

import com.elvera.mbanking.activity.OTPLupaPassActivity;

import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;

public class OtpCountdownTask extends TimerTask {

    public final OTPLupaPassActivity activity;
    public final Timer timer;

    public OtpCountdownTask(OTPLupaPassActivity appContext, Timer timerObject) {
        activity = appContext;
        timer = timerObject;
    }

    @Override
    public void run() {
        // The timer is cancelled from inside its task, so it runs once and no further runs occur.
        timer.cancel();
        timer.purge();
        // View changes must happen on the UI thread, because this task runs on the timer's
        // background thread.
        activity.runOnUiThread(
                new TimerTask() {
                    @Override
                    public void run() {
                        activity.countDownView.setVisibility(View.VISIBLE);
                        activity.resendLayout.setVisibility(View.GONE);
                        Objects.requireNonNull(activity);
                        // Sixty seconds in total, ticking every 1000 ms, so sixty ticks per
                        // countdown.
                        new OtpCountDownTimer(activity, 60000L, 1000L).start();

                    }
                });

    }
}
