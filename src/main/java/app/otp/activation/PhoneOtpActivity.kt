/*
 * Base screen for phone OTP entry that inflates the OTP layout, wires the submit, resend and
 * code-change listeners, and starts a 60-second resend countdown. Subclasses supply requestOtp and
 * submitOtp and read the code that PhoneOtpInputListener keeps in otpCode.
 */
package app.otp.activation

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.ui.binding.OtpActivityBinding
import app.ui.listener.BaseViewBindingActivity
import app.util3.GlobalPrefs
import app.util3.RealmHelper
import com.elvera.mbanking.R

abstract class PhoneOtpActivity : BaseViewBindingActivity<ViewBinding>() {

    /**
     * Empty until the first code change, after which PhoneOtpInputListener keeps it in sync.
     */
    var otpCode: String = ""

    val globalPrefs by lazy { GlobalPrefs.getInstance() }

    /**
     * Lazy, so Realm is opened only on first use, and it uses the application context.
     */
    val realmHelper by lazy { RealmHelper(RealmHelper.getRealm(applicationContext)) }

    override fun createBinding(): ViewBinding = OtpActivityBinding.inflate(layoutInflater)

    override fun initListeners() {
        (binding as OtpActivityBinding).btnSubmit.setOnClickListener(ConfirmClickListener(this))
        (binding as OtpActivityBinding).resendText.setOnClickListener(ClearFieldClickListener(this))
        (binding as OtpActivityBinding).otpView.onOTPChangeListener = PhoneOtpInputListener(this)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        (binding as OtpActivityBinding).phoneText.setText(R.string.your_phone_number_label)
        PhoneOtpResendTimer(this).start()
    }

    abstract fun requestOtp()
    abstract fun submitOtp()

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
