/*
 * Counts down the OTP resend wait on OTPCreatePInCC. Each tick writes the remaining seconds into
 * countDownView, and when the timer finishes it hides the countdown and shows the resend layout.
 */
package app.ui.listener;

import android.os.CountDownTimer;
import android.view.View;

import com.elvera.mbanking.activity.OTPCreatePInCC;

import app.util.AppUtils;

public class OtpCountdownTimer extends CountDownTimer {
    public final OTPCreatePInCC activity;

    public OtpCountdownTimer(OTPCreatePInCC activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }
    @Override
    public void onTick(long l) {
        // Seconds come from integer division with no zero padding. For example, 59000 ms shows
        // "00:59" and 9500 ms shows "00:9".
        activity.countDownView.setText(AppUtils.newBuilder("00:").append(l / 1000L).toString());
    }
    @Override
    public void onFinish() {
        activity.countDownView.setVisibility(View.GONE);
        activity.resendLayout.setVisibility(View.VISIBLE);
    }
}
