/*
 * Drives the OTP resend wait. Each tick writes the remaining seconds into the countdown view; at
 * the end the countdown is hidden and the resend layout shown.
 */
package app.ui.listener;

import android.os.CountDownTimer;
import android.view.View;

import com.elvera.mbanking.activity.OTPLupaPassActivity;

public class OtpCountDownTimer extends CountDownTimer {
    public final OTPLupaPassActivity activity;
    /**
     * Both longs go straight to CountDownTimer as total duration and tick interval in
     * milliseconds.
     */
    public OtpCountDownTimer(OTPLupaPassActivity activity, long mT, long cD) {
        super(mT, cD);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        activity.countDownView.setVisibility(View.GONE);
        activity.resendLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the remainder and nothing is padded: 45999 ms shows "00:45" and
        // 5000 ms shows "00:5".
        activity.countDownView.setText("00:" + millisUntilFinished / 1000L);
    }
}
