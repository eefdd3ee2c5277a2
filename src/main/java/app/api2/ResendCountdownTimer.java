/*
 * Counts down until the OTP resend option appears. Each tick writes the remaining whole seconds,
 * and at the end the countdown text is hidden and the resend layout shown.
 */
package app.api2;

import android.os.CountDownTimer;
import android.view.View;

public class ResendCountdownTimer extends CountDownTimer {

    public final OtpFragment fragment;

    public ResendCountdownTimer(OtpFragment fragment, long millisInFuture, long countdownInterval) {
        super(millisInFuture, countdownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        StringBuilder builder = new StringBuilder();
        builder.append("00:");
        // Seconds are not padded: 9000 ms shows "00:9".
        builder.append(millisUntilFinished / 1000);
        this.fragment.countDownText.setText(builder.toString());
    }

    @Override
    public void onFinish() {
        this.fragment.countDownText.setVisibility(View.GONE);
        this.fragment.resendLayout.setVisibility(View.VISIBLE);
    }
}
