package com.elvera.mbanking.view.reset

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.createpin.model.RequestCreatePinCC
import app.createpin.presenter.CreatePinActions
import app.createpin.validasi.CreatePinView
import app.feature.forgot.ForgotPasscodeView
import app.feature.listener.RequestStatus
import app.forgot.pin.callbacks.ForgotPinNewPinPresenter
import app.forgot.pin.callbacks.ForgotPinNewPinPresenterImpl
import app.forgot.pin.request.ForgotPinInputNewPinRequest
import app.format.setClickListener
import app.pin.input.listeners.ClearLastDigitClickListener
import app.pin.input.listeners.Digit0ClickListener
import app.pin.input.listeners.Digit1ClickListener
import app.pin.input.listeners.Digit2ClickListener
import app.pin.input.listeners.Digit3ClickListener
import app.pin.input.listeners.Digit4ClickListener
import app.pin.input.listeners.Digit5ClickListener
import app.pin.input.listeners.Digit6ClickListener
import app.pin.input.listeners.Digit7ClickListener
import app.pin.input.listeners.Digit8ClickListener
import app.pin.input.listeners.Digit9ClickListener
import app.ui.callbacks.CryptoHelper
import app.ui.listener.BindingActivity
import app.util2.showErrorDialogDefaults
import app.util2.showMessageDialogDefaults
import app.util3.RealmHelper
import forgotpin.repository.ForgotPinNewPinRepositoryImpl
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import com.elvera.mbanking.R
import com.elvera.mbanking.activity.SuccessNonPaymentActivity
import com.elvera.mbanking.databinding.ActivityResetPinInputNewPinBinding
import com.elvera.mbanking.model.SuccessNonPaymentModel
import com.elvera.mbanking.utils.BaseLangguage

/**
 * New PIN entry after a PIN reset (opened by ResetPinInputOTPActivity) and for a credit card
 * (opened by CreatePinValidasiActivity with "is_credit_card", "card_number" and
 * "exp_date_credit_card"). The screen is shown twice: the second instance ("is_confirmation")
 * asks for the PIN again and submits it when both match.
 */
class ResetPinInputNewPinActivity : BindingActivity<ActivityResetPinInputNewPinBinding>(),
    ForgotPasscodeView,
    CreatePinView {

    private val realmHelper: RealmHelper by lazy {
        RealmHelper(RealmHelper.openRealm(BaseLangguage.appContext))
    }

    private val pinPresenter: ForgotPinNewPinPresenter by lazy {
        ForgotPinNewPinPresenterImpl(ForgotPinNewPinRepositoryImpl(realmHelper), this)
    }

    private val creditCardPresenter: CreatePinActions by inject { parametersOf(this) }

    /** The digits typed so far, at most six; the keypad listeners add and remove them. */
    @JvmField
    var pinDigits: MutableList<String> = mutableListOf()
    var pin: String = ""

    private val isConfirmation: Boolean by lazy { intent.getBooleanExtra("is_confirmation", false) }
    private val isCreditCard: Boolean by lazy { intent.getBooleanExtra("is_credit_card", false) }

    override fun createBinding(): ActivityResetPinInputNewPinBinding =
        ActivityResetPinInputNewPinBinding.inflate(layoutInflater)

    override fun setUpViews(savedInstanceState: Bundle?) {
        if (isConfirmation) {
            binding.tvTitle.setText(R.string.masukkan_ulang_6_digit_pin_baru)
        }
        renderPinDots()
        updatePinState()
    }

    override fun setUpListeners() {
        binding.imgBack.setClickListener { finish() }
        binding.btnSubmit.setClickListener {
            if (!isConfirmation) {
                // The same screen asks for the PIN once more, with this one to compare against.
                startActivity(Intent(this, ResetPinInputNewPinActivity::class.java).apply {
                    intent.extras?.let { putExtras(it) }
                    putExtra("is_confirmation", true)
                    putExtra("first_pin", pin)
                })
            } else if (intent.getStringExtra("first_pin") == pin) {
                submitPin()
            } else {
                binding.tvError.visibility = View.VISIBLE
            }
        }
        binding.btn0.setOnClickListener(Digit0ClickListener(this))
        binding.btn1.setOnClickListener(Digit1ClickListener(this))
        binding.btn2.setOnClickListener(Digit2ClickListener(this))
        binding.btn3.setOnClickListener(Digit3ClickListener(this))
        binding.btn4.setOnClickListener(Digit4ClickListener(this))
        binding.btn5.setOnClickListener(Digit5ClickListener(this))
        binding.btn6.setOnClickListener(Digit6ClickListener(this))
        binding.btn7.setOnClickListener(Digit7ClickListener(this))
        binding.btn8.setOnClickListener(Digit8ClickListener(this))
        binding.btn9.setOnClickListener(Digit9ClickListener(this))
        binding.backSpace.setOnClickListener(ClearLastDigitClickListener(this))
    }

    /** A credit card PIN goes DES-encrypted to the card endpoint; a reset PIN to the forgot-PIN one. */
    private fun submitPin() {
        if (isCreditCard) {
            creditCardPresenter.submitCreatePin(
                RequestCreatePinCC(
                    realmHelper.getDecryptedPref("c318"),
                    intent.getStringExtra("card_number") ?: "",
                    intent.getStringExtra("exp_date_credit_card") ?: "",
                    CryptoHelper().encryptDes(pin)
                )
            )
        } else {
            pinPresenter.submitNewPin(ForgotPinInputNewPinRequest(realmHelper.getDecryptedPref("c318"), pin))
        }
    }

    /** Hides an earlier mismatch message; digits beyond the sixth are ignored. */
    fun appendDigit(digit: String) {
        binding.tvError.visibility = View.INVISIBLE
        if (pinDigits.size < 6) {
            pinDigits.add(digit)
            renderPinDots()
            updatePinState()
        }
    }

    /** Fills one dot per digit typed and empties the rest. */
    fun renderPinDots() {
        listOf(binding.ivPin1, binding.ivPin2, binding.ivPin3, binding.ivPin4, binding.ivPin5, binding.ivPin6)
            .forEachIndexed { index, dot ->
                dot.setBackgroundResource(
                    if (index < pinDigits.size) R.drawable.background_oval_yellow else R.drawable.background_oval_gray
                )
            }
    }

    /** Rebuilds the PIN from the digits; submit is enabled at exactly six. */
    fun updatePinState() {
        pin = pinDigits.joinToString("")
        binding.btnSubmit.isEnabled = pin.length == 6
    }

    override fun showLoading(show: Boolean) {
        if (show) tools.showLoading(this) else tools.dismissDialog()
    }

    /** The reset PIN was saved: the passcode step closes (see its onNewIntent) and success shows. */
    override fun showNextScreen() {
        startActivity(Intent(this, ResetPinInputPasscodeActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            putExtra("success_change_pin", true)
        })
        startActivity(Intent(this, ResetPinSuccessActivity::class.java))
    }

    /** The credit card PIN was created. */
    override fun showResult(data: Any) {
        startActivity(Intent(this, SuccessNonPaymentActivity::class.java).apply {
            putExtra(
                "extra_success_non_payment",
                SuccessNonPaymentModel(
                    getString(R.string.success_create_pin_cc_title),
                    getString(R.string.success_create_pin_cc_body),
                    getString(R.string.ok)
                )
            )
            putExtra("extra_success_non_payment_flag", false)
        })
    }

    /** Only the card validation step reports these; this screen does not start it. */
    override fun showPinError() {
    }

    override fun onPinCreated() {
    }

    override fun onError(throwable: Throwable, status: RequestStatus) {
        tools.dismissDialog()
        showErrorDialogDefaults(tools, throwable)
    }

    override fun onMessage(message: String, status: RequestStatus) {
        tools.dismissDialog()
        showMessageDialogDefaults(tools, message, status)
    }

    override fun onDestroy() {
        pinPresenter.dispose()
        super.onDestroy()
    }
}
