/*
 * Click action for the resend label. When the label shows its active colour, it clears the typed
 * OTP, starts a Timer that runs OtpPollTask at once and then every 100 ms, and asks the PIN
 * presenter to resend the code. Any other colour makes the click do nothing.
 */
package com.elvera.mbanking.view.forgot

import android.view.View
import androidx.core.content.ContextCompat
import com.elvera.mbanking.databinding.OtpVerifyBinding
import app.feature.forgot.OtpPollTask
import com.elvera.mbanking.R
import java.util.Timer

class ResendClickListener(val binding: OtpVerifyBinding, val activity: ForgotPinInputOTPActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // Resending is only possible while the label shows the active colour.
        if (
            binding.txtReSend.currentTextColor == ContextCompat.getColor(
                activity,
                R.color.colorBrownishOrange2,
            )
        ) {
            (activity.binding as OtpVerifyBinding).otpView.setText("");
            // Each accepted click creates a new Timer, which is both passed to the task and used
            // to schedule it.
            val timer = Timer();
            timer.schedule(OtpPollTask(timer, activity), 0, 100);
            activity.pinPresenter.value.resendOtp();
        }
    }
}
