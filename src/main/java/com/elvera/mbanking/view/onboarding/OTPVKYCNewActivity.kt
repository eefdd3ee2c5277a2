/*
 * Screen where the user types the SMS OTP for a video identity check and can ask for a new code.
 * Submit sends otpCode to the injected OtpView. Resend clears the field and requests a new code
 * using the session value stored under "d54b". Both actions show a loading indicator, and the
 * PaymentCallbackView callbacks hide it. A transaction-detail callback returns RESULT_OK to the
 * caller and closes the screen, while failures and messages appear as dialogs. The resend
 * countdown timer is started in setUpViews and again in hideLoading, and onDestroy cancels it.
 */
package com.elvera.mbanking.view.onboarding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.core.content.res.ResourcesCompat
import com.elvera.mbanking.R
import app.ui.listener.BindingActivity
import api.model.ReOtpResponse
import api.model.ReOtpModel
import api.model.OnboardingBaseResponse
import com.elvera.mbanking.databinding.ActivityOtpVkycNewBinding
import app.format.disable
import app.format.setClickListener
import app.format.show
import app.ocr.handler.OtpView
import app.onboarding.OtpResendCountDownTimer
import app.onboarding.OtpCompleteListener
import app.onboarding.OtpVkycNewCancelListener
import app.onboarding.OtpVkycNewBackListener
import app.onboarding.PaymentCallbackView
import app.util3.RealmHelper
import app.util2.showErrorDialog
import app.util2.showMessageDialog
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class OTPVKYCNewActivity : BindingActivity<ActivityOtpVkycNewBinding>(), PaymentCallbackView {
    companion object {
        const val ZERO_CODE = 0
    }

    lateinit var timer: CountDownTimer
    /**
     * Koin builds the OtpView with this activity passed as its parameter.
     */
    private val viewModel: OtpView by inject { parametersOf(this) }
    private val prefs: RealmHelper by inject()
    /**
     * Never assigned inside this class, so btnSubmit sends whatever value other code has set, or
     * an empty string by default.
     */
    var otpCode = ""
    /**
     * While true, onBackPressCallback ignores back navigation. Nothing in this class changes it.
     */
    var backPressLocked = false

    override fun setLoading(isLoading: Boolean) {
        if (isLoading) tools.showLoading(this)
        else tools.hideLoading()
    }

    /**
     * Besides hiding the loader, this resets the resend state: it shows the countdown, disables
     * resend and turns it grey, then replaces timer with a newly started one.
     */
    override fun hideLoading() {
        setLoading(false)
        binding.tvCountDown.show()
        binding.txtReSend.disable()
        binding.txtReSend.setTextColor(
            ResourcesCompat.getColor(
                resources,
                R.color.colorCoolGrey,
                null
            )
        )
        timer = OtpResendCountDownTimer(this).apply { start() }
    }

    override fun createBinding(): ActivityOtpVkycNewBinding = ActivityOtpVkycNewBinding.inflate(layoutInflater)

    override fun setUpViews(savedInstanceState: Bundle?) {
        binding.toolbar.setDrawableEndVisibility(true)
        binding.otpViewSms.onOTPChangeListener = OtpCompleteListener(this)
        // Only a stored, non-empty phone number is shown, as its last four digits, e.g.
        // 81234567890 % 10000 = 7890.
        prefs.getDecryptedPref("nomorhp")?.let {
            if (it != "") {
                val lastDigitPhoneNumber = it.toLong() % 10000
                binding.tvNumberPhone.text = lastDigitPhoneNumber.toString()
            }
        }
        timer = OtpResendCountDownTimer(this).apply { start() }
    }

    override fun onTransactionDetail(item: OnboardingBaseResponse) {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun onFailure(e: Throwable) {
        setLoading(false)
        showErrorDialog(tools, e)
    }

    override fun onSuccess(items: ReOtpResponse) {
        setLoading(false)
        showMessageDialog(tools, items.message)
    }

    override fun onError(e: Throwable) {
        setLoading(false)
        showErrorDialog(tools, e)
    }

    override fun onTransactionUpdated(items: OnboardingBaseResponse) {
        setLoading(false)
        showMessageDialog(tools, items.message)
    }

    override fun onBackPressCallback() {
        if (!backPressLocked) {
            super.onBackPressCallback()
        }
    }

    /**
     * The timer is cancelled before super.onDestroy so it stops counting for a finished screen.
     * This relies on setUpViews having assigned the lateinit timer.
     */
    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }

    override fun setUpListeners() {
        // The result arrives through one of the callbacks, and each of them calls
        // setLoading(false).
        binding.btnSubmit.setClickListener {
            viewModel.verifyOtp(otpCode)
            setLoading(true)
        }
        binding.txtReSend.setClickListener {
            // Clears the old digits before the new code is requested. The request reads the
            // session under "d54b", which PreVKYCActivity saves from otpSession.
            binding.otpViewSms.setText("")
            viewModel.requestOtp(ReOtpModel(prefs.getDecryptedPref("d54b")))
            setLoading(true)
        }
        // Back and cancel clicks on the toolbar are handed to listener objects built with this
        // activity.
        binding.toolbar.setOnToolbarDrawableStartClick(OtpVkycNewBackListener(this))
        binding.toolbar.setOnToolbarDrawableEndClick(OtpVkycNewCancelListener(this))
    }
}
