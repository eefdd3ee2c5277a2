/*
 * Sixty-second countdown ticking once per second. It writes the remaining seconds as "00:SS" into
 * firstText, and when finished shows "00:00" and recolours the resend text.
 */
package app.pin.input.listeners

import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import com.elvera.mbanking.databinding.OtpFormBinding
import com.elvera.mbanking.R
import com.elvera.mbanking.view.reset.ResetPinInputOTPActivity

class OtpCountDownTimer(
    private val activity: ResetPinInputOTPActivity
) : CountDownTimer(60 * 1000L, 1000L) {
    override fun onFinish() {
        val binding = activity.binding as OtpFormBinding

        binding.firstText.setText("00:00")
        binding.txtReSend.setTextColor(ContextCompat.getColor(activity, R.color.colorBrownishOrange2))

    }

    override fun onTick(millisUntilFinished: Long) {
        // Integer division drops the remainder: 42700 ms gives 42.
        val second = millisUntilFinished / 1000
        val binding = activity.binding as OtpFormBinding
        // Single digits get a leading zero: 7 gives "00:07", while 12 gives "00:12".
        if (second > 9) {
            binding.firstText.setText("00:" + second)
        } else {
            binding.firstText.setText("00:0" + second)
        }
    }
}
