/*
 * Runs the credit card activation OTP flow. requestOtp sends the card number, birth date and
 * expiry date read from intent extras to the presenter's submitTransfer and starts a repeating
 * timeout task. submitOtp sends the entered OTP through confirmTransfer. The presenter answers
 * through the overridden callbacks: showCardInfo stores the OTP session, showPasscodeMessage
 * stores the final session and opens the success screen, and the two error callbacks show dialogs.
 * Each callback first posts a runnable to the UI thread, and onDestroy disposes the shared
 * presenter.
 */
package com.elvera.mbanking.view.otp

import android.content.Intent
import app.torlevia.TorleViaMessageView
import app.api.account.AccountApiImpl
import app.creditcard.CcActivateValidationRequest
import app.creditcard.CcValidationOtpRequest
import app.otp.activation.CancelOtpRunnable
import app.otp.activation.CompleteOtpRunnable
import app.otp.activation.DismissOtpRunnable
import app.otp.activation.PhoneOtpActivity
import app.otp.activation.PhoneOtpTimeoutTask
import app.otp.activation.ResendOtpRunnable
import app.otp.activation.TimeoutOtpRunnable
import app.otp.activation.VerifyOtpRunnable
import app.transfer.TransferOption
import app.transfer2.TransferContract
import app.transfer2.TransferPresenter
import app.ui.binding.OtpActivityBinding
import app.util3.AppHelper
import app.util3.RealmHelper
import com.androidnetworking.error.ANError
import com.elvera.mbanking.R
import com.elvera.mbanking.activity.SuccessNonPaymentActivity
import com.elvera.mbanking.model.SuccessNonPaymentModel
import java.util.Timer

/**
 * Credit card activation OTP screen. The card number, birth date and expiry date come from intent
 * extras, and presenter results come back through the TorleViaMessageView callbacks.
 */
class ActivationCreditCardOTPActivity : PhoneOtpActivity(), TorleViaMessageView {

    /**
     * Lazy, so it is built on first use and holds an AccountApiImpl backed by a RealmHelper opened
     * on the application context; onDestroy disposes it.
     */
    val presenter: TransferContract by lazy {
        TransferPresenter(this, AccountApiImpl(RealmHelper(RealmHelper.openRealm(applicationContext))))
    }

    /**
     * Success callback for the OTP confirmation: the returned session key is saved as a preference
     * before the success screen starts.
     */
    override fun showPasscodeMessage(sessionKey: String?) {
        runOnUiThread(DismissOtpRunnable(this@ActivationCreditCardOTPActivity))
        val newToken = TransferOption("363a", sessionKey)
        realmHelper.savePref(newToken)
        // Card number and expiry date are kept in globalPrefs after a successful activation.
        globalPrefs.lastMessage = getCreditCardNumber()
        globalPrefs.lastError = getCreditCardExpireDate()
        val successNonPayment =
            SuccessNonPaymentModel(
                getString(R.string.success_activate_pin_cc_title),
                getString(R.string.success_activate_pin_cc_body),
                getString(R.string.ok)
            )
        val viewResources = Intent(this, SuccessNonPaymentActivity::class.java)
        viewResources.putExtra("extra_success_non_payment", successNonPayment)
        // The success screen receives the model built above and a false flag under these two extra
        // keys.
        viewResources.putExtra("extra_success_non_payment_flag", false)
        startActivity(viewResources)
    }

    override fun showError(anError: Throwable) {
        runOnUiThread(TimeoutOtpRunnable(this@ActivationCreditCardOTPActivity))
        // Only ANError gets a dialog; an error code of 0 is shown as the no-internet dialog, and
        // any other code is passed as text to handleErrorCodeSimple.
        if (anError is ANError) {
            val errorCodeText1 = anError.errorCode.toString()
            AppHelper.logFragmentError(anError)
            if (anError.errorCode != 0) {
                tools.handleErrorCodeSimple(this@ActivationCreditCardOTPActivity, errorCodeText1)
            } else {
                tools.showDismissibleFailedDialog(
                    this@ActivationCreditCardOTPActivity,
                    R.drawable.no_internet_ss,
                    getString(R.string.no_internet), getString(R.string.koneksi_terputus)
                )
            }
        } else {
            // Any other Throwable is only logged and no dialog is shown.
            AppHelper.logFragmentError(anError)
        }
    }

    /**
     * Only otpSession is used here; cardNumber, birthDate and expireDate are ignored.
     */
    override fun showCardInfo(
        cardNumber: String,
        birthDate: String,
        otpSession: String,
        expireDate: String
    ) {
        runOnUiThread(ResendOtpRunnable(this@ActivationCreditCardOTPActivity))
        // The OTP session is saved so a later confirmation can use it, and the OTP field is then
        // cleared for new input.
        val newToken = TransferOption("d54b", otpSession)
        realmHelper.savePref(newToken)
        (binding as OtpActivityBinding).otpView.setText("")
    }

    override fun requestOtp() {
        runOnUiThread(CompleteOtpRunnable(this@ActivationCreditCardOTPActivity))

        // The request is built from the three intent extras, so each getter must find its key.
        var confirmWire = CcActivateValidationRequest(getCreditCardNumber(), getCreditCardBirthDate(), getCreditCardExpireDate())
        presenter.submitTransfer(confirmWire)

        val conAmount = Timer()
        val timerTask = PhoneOtpTimeoutTask(conAmount, this@ActivationCreditCardOTPActivity)
        // The timeout task runs right away and then every 100 ms, and it gets the Timer itself.
        conAmount.schedule(timerTask, 0, 100)
    }

    /**
     * The OTP request sends the entered otpCode with the card number and birth date; the expiry
     * date is not included.
     */
    override fun submitOtp() {
        runOnUiThread(VerifyOtpRunnable(this@ActivationCreditCardOTPActivity))

        // Call presenter with OTP
        var presenterWithOtp = CcValidationOtpRequest(getCreditCardNumber(), getCreditCardBirthDate(), otpCode)
        presenter.confirmTransfer(presenterWithOtp)
    }

    override fun showErrorMessage(message: String?) {
        runOnUiThread(CancelOtpRunnable(this@ActivationCreditCardOTPActivity))
        // The raw message is parsed once, and the dialog title and body are then pulled from the
        // same parsed result with two different keys.
        val errorMessage = tools.parseErrorMessage(this@ActivationCreditCardOTPActivity, message)
        val title = tools.extractMessage(this@ActivationCreditCardOTPActivity, errorMessage, "t")
        val body = tools.extractMessage(this@ActivationCreditCardOTPActivity, errorMessage, "b")
        tools.showDismissibleFailedDialog(this@ActivationCreditCardOTPActivity, R.drawable.cross_ic, title, body)
    }

    override fun onDestroy() {
        // The presenter is disposed before super.onDestroy so pending work stops while the
        // activity still exists.
        presenter.dispose()
        super.onDestroy()
    }

    /**
     * With no extras at all this returns an empty string; if extras exist but this key is missing,
     * the !! throws NullPointerException. The other two getters work the same way.
     */
    fun getCreditCardNumber(): String {
        if(intent.extras != null) {
            val extras = intent.getStringExtra("creditCardNumberKey")
            return extras!!
        }
        return ""
    }

    fun getCreditCardExpireDate(): String {
        if(intent.extras != null) {
            val extras = intent.getStringExtra("creditCardExpireDateKey")
            return extras!!
        }
        return ""
    }

    fun getCreditCardBirthDate(): String {
        if(intent.extras != null) {
            val extras = intent.getStringExtra("creditCardBirthDateKey")
            return extras!!
        }
        return ""
    }
}
