/*
 * Runs the e-mail OTP screen. initViews builds the presenter over a repository backed by the Realm
 * helper, shows the passed e-mail, starts the resend countdown and picks the title from a stored
 * flag. Clicks and OTP input go to separate action objects that are given this activity. The
 * presenter reports back through the view methods: a new OTP session clears the input and restarts
 * the timer, a successful verify stores the flag and e-mail and opens the success screen, and
 * failures show dialogs. The presenter is lateinit and onDestroy reads it, so initViews has to run
 * first.
 */
package com.elvera.mbanking.view.emailVerification

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.OTPView
import app.emailverification.EmailOtpCountdownTimer
import app.emailverification.EmailOtpBackAction
import app.emailverification.EmailOtpInputListener
import app.emailverification.EmailOtpResendAction
import app.emailverification.EmailOtpSubmitAction
import app.emailverification.EmailVerificationView
import app.emailverification.model.ReOtpResponse
import app.emailverification.model.ReOtpResponseModel
import app.emailverification.model.VerifyOtpResponse
import app.emailverification.presenter.EmailOtpPresenter
import app.emailverification.presenter.EmailOtpPresenterImpl
import app.emailverification.repository.EmailVerificationRepositoryImpl
import app.format.setClickListener
import com.elvera.mbanking.databinding.ActivityEmailVerificationOtpBinding as OtpBinding
import app.ui.listener.BaseViewBindingActivity
import app.util2.saveHelperValue
import app.util2.showErrorDialog
import app.util2.showMessageDialog
import app.util3.RealmHelper
import app.util3.SecurePrefs
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.parametersOf

class EmailVerificationOtpActivity : BaseViewBindingActivity<ViewBinding>(), EmailVerificationView {

    /**
     * Assigned in initViews; reading it before that throws UninitializedPropertyAccessException.
     */
    lateinit var presenter: EmailOtpPresenter
    /**
     * Keeps the started countdown so later callbacks restart or cancel the same instance; it is
     * null until initViews runs, which the safe calls allow for.
     */
    private var resendTimer: CountDownTimer? = null
    /**
     * Resolved from Koin on first use only, then shared by the presenter's repository and the
     * saveHelperValue calls.
     */
    private val realmHelperLazy: RealmHelper by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<RealmHelper>()
    }

    /**
     * The name passed as a Koin parameter selects the preference store; the success screen asks
     * for the same name, so both use one store.
     */
    private val sharedPrefs: SecurePrefs by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<SecurePrefs>(parameters = { parametersOf("email_verification_share_pref") })
    }

    var email: String = ""
    private var emailKeyExists: Boolean = false

    fun getRealmHelper() = realmHelperLazy

    override fun createBinding(): ViewBinding = OtpBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        presenter = EmailOtpPresenterImpl(
            EmailVerificationRepositoryImpl(getRealmHelper()),
            this
        )

        // If the extra is missing, tvEmail keeps its layout text, and showEmailSent later saves
        // whatever tvEmail shows.
        val receivedEmail = intent.getStringExtra("email_verification_extra")
        receivedEmail?.let {
            (binding as OtpBinding).tvEmail.text = it
        }
        // start() returns the timer itself, so resendTimer holds the running instance.
        resendTimer = EmailOtpCountdownTimer(this).start()

        // showEmailSent writes this flag as true, so after one successful verification later
        // visits show the change-email title.
        emailKeyExists = sharedPrefs.getBoolean("email_verification_key")
        (binding as OtpBinding).txvTitle.text = if (emailKeyExists) {
            getString(R.string.change_your_email)
        } else {
            getString(R.string.label_verify_email)
        }
    }

    override fun initListeners() {
        val otpBinding = binding as OtpBinding
        otpBinding.imgBack.setClickListener(action = EmailOtpBackAction(this))

        otpBinding.btnNext.setClickListener(action = EmailOtpSubmitAction(this))
        otpBinding.tvResendOtp.setClickListener(action = EmailOtpResendAction(otpBinding, this))
        (binding as OtpBinding).emailOtp.onOTPChangeListener = EmailOtpInputListener(this)
    }

    override fun showLoading() {
        // Shows the loading dialog only when none is open, so repeated calls do not stack dialogs.
        if (tools.isDialogShowing().not()) {
            tools.showLoading(this)
        }
    }

    override fun hideLoading() {
        if (tools.isDialogShowing()) {
            tools.dismissDialog()
        }
    }

    override fun showEmailOtp(data: ReOtpResponseModel) {
        // Stores the session value from the response under a fixed key before the user can submit
        // the new code.
        saveHelperValue(getRealmHelper(), "d54b", data.reOTPSession)
        val otpBinding = binding as OtpBinding
        otpBinding.emailOtp.setText("") // start again from scratch
        // Greys the resend link while the restarted countdown runs.
        otpBinding.tvResendOtp.setTextColor(ContextCompat.getColor(this, R.color.colorCoolGrey))
        resendTimer?.start()
    }

    override fun showEmailSent(data: VerifyOtpResponse) {
        // Stops the countdown before leaving for the success screen.
        resendTimer?.cancel()

        sharedPrefs.putBoolean("email_verification_key", true)
        // Saves the text shown in tvEmail, not the email field.
        saveHelperValue(getRealmHelper(), "email", (binding as OtpBinding).tvEmail.text.toString())
        startActivity(Intent(this, EmailVerificationSuccessActivity::class.java).apply {
            // The success screen picks its texts from this code.
            putExtra("otp_success_message_extra", data.messageCode)
        })

    }

    override fun showEmailResent(data: VerifyOtpResponse) {
        // email resent
        showMessageDialog(tools, data.message)
    }

    override fun showInvalidEmail(data: ReOtpResponse) {
        // invalid email
        showMessageDialog(tools, data.message)
        // Stops the countdown once the e-mail is rejected.
        resendTimer?.cancel()
    }

    override fun showError(throwable: Throwable) {
        showErrorDialog(tools, throwable)
    }

    override fun onDestroy() {
        resendTimer?.cancel()
        presenter.dispose()
        super.onDestroy()
    }
}
