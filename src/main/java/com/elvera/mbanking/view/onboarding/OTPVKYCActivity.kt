package com.elvera.mbanking.view.onboarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.widget.Button
import android.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import api.model.OnboardingBaseResponse
import api.model.ReOtpModel
import api.model.ReOtpResponse
import app.format.disable
import app.format.enable
import app.format.setClickListener
import app.format.show
import app.ocr.handler.OtpView
import app.onboarding.OtpCountDownTimer
import app.onboarding.OtpVkycDismissListener
import app.onboarding.OtpVkycExitListener
import app.onboarding.PaymentCallbackView
import app.ui.listener.BindingActivity
import app.util.AppUtils
import app.util2.showErrorDialog
import app.util2.showMessageDialog
import app.util3.RealmHelper
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.OTPView
import com.elvera.mbanking.databinding.ActivityOtpBinding
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * OTP step of the video KYC started from PreVKYCActivity: the code sent to the stored phone number
 * is checked, and RESULT_OK tells PreVKYCActivity to submit the VKYC data.
 */
class OTPVKYCActivity : BindingActivity<ActivityOtpBinding>(), PaymentCallbackView {
    companion object {
        const val NO_FLAGS = 0
    }

    lateinit var timer: CountDownTimer
    lateinit var dialog: AlertDialog
    private val viewModel: OtpView by inject { parametersOf(this) }
    private val prefs: RealmHelper by inject()
    var otpCode = ""
    var backBlocked = false

    override fun createBinding(): ActivityOtpBinding = ActivityOtpBinding.inflate(layoutInflater)

    override fun setUpViews(savedInstanceState: Bundle?) {
        binding.otpViewSms.onOTPChangeListener = object : OTPView.OnOTPChangeListener {
            override fun onOTPChange(otp: String) {
                otpCode = otp
                if (otp.length == 6) binding.btnSubmit.enable() else binding.btnSubmit.disable()
            }
        }
        prefs.getDecryptedPref("nomorhp")?.let {
            if (it != "") {
                binding.txtTelp.text = (it.toLong() % 10000).toString()
            }
        }
        timer = OtpCountDownTimer(this).apply { start() }
    }

    override fun setUpListeners() {
        binding.btnSubmit.setClickListener {
            viewModel.verifyOtp(otpCode)
        }
        binding.txtReSend.setClickListener {
            binding.otpViewSms.setText("")
            viewModel.requestOtp(ReOtpModel(prefs.getDecryptedPref("d54b")))
        }
        binding.imgBack.setClickListener { onBackPressCallback() }
        binding.imgClose.setClickListener { showExitDialog() }
    }

    fun showExitDialog() {
        val builder = AlertDialog.Builder(this)
        val inflater = getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val dialogLayout = AppUtils.inflateIntoDialog(inflater, R.layout.alert_konfirmasi_keluar, null, builder, false)
        dialogLayout.findViewById<Button>(R.id.btnOK)?.setOnClickListener(OtpVkycExitListener(this))
        dialogLayout.findViewById<Button>(R.id.btnBatal)?.setOnClickListener(OtpVkycDismissListener(this))
        dialog = builder.create()
        dialog.window?.let { AppUtils.setWindowBackground(0, it) }
        dialog.show()
    }

    override fun setLoading(isLoading: Boolean) {
        if (isLoading) tools.showLoading(this)
        else tools.hideLoading()
    }

    /**
     * A new code was sent: the countdown starts again and resend is locked until it ends.
     */
    override fun hideLoading() {
        setLoading(false)
        binding.txtCountDown.show()
        binding.txtReSend.disable()
        binding.txtReSend.setTextColor(ResourcesCompat.getColor(resources, R.color.colorCoolGrey, null))
        timer = OtpCountDownTimer(this).apply { start() }
    }

    override fun onTransactionDetail(result: OnboardingBaseResponse) {
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun onTransactionUpdated(result: OnboardingBaseResponse) {
        setLoading(false)
        showMessageDialog(tools, result.message)
    }

    override fun onSuccess(body: ReOtpResponse) {
        setLoading(false)
        showMessageDialog(tools, body.message)
    }

    override fun onFailure(throwable: Throwable) {
        setLoading(false)
        showErrorDialog(tools, throwable)
    }

    override fun onError(throwable: Throwable) {
        setLoading(false)
        showErrorDialog(tools, throwable)
    }

    override fun onBackPressCallback() {
        if (!backBlocked) {
            super.onBackPressCallback()
        }
    }

    override fun onDestroy() {
        timer.cancel()
        super.onDestroy()
    }
}
