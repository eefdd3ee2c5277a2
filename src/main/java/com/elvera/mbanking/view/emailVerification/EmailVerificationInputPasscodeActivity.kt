/*
 * Asks for the user's passcode before the email OTP step, with title and description text that
 * depend on the same change/verify flag. initViews builds the presenter from a repository and this
 * view, and initListeners, the callbacks and onDestroy all rely on that having happened. On
 * submit, a value derived from the stored phone number and the typed passcode is wrapped in random
 * padding and sent to the presenter. The presenter answers through EmailOtpView callbacks: these
 * request an OTP, show dialogs chosen by response code, or store the OTP session and open
 * EmailVerificationOtpActivity with the email. The loading dialog is guarded so it is neither
 * shown twice nor dismissed when absent.
 */
package com.elvera.mbanking.view.emailVerification

import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.FormFieldBinding
import app.ui.callbacks.CryptoHelper
import app.format.setClickListener
import app.feature.listener.RequestStatus
import app.emailverification.EmailOtpView
import app.emailverification.model.AuthPasscodeResponse
import app.emailverification.model.AuthPasscodeResponseModel
import app.emailverification.model.OtpResponse
import app.emailverification.model.OtpResponseModel
import app.emailverification.presenter.PasscodePresenter
import app.emailverification.presenter.PasscodePresenterImpl
import app.emailverification.repository.EmailVerificationRepositoryImpl
import app.util3.AppHelper
import app.util3.RealmHelper
import app.util3.SecurePrefs
import app.util2.handleActivityError
import app.util2.saveHelperValue
import app.util2.showMessageDialog
import com.elvera.mbanking.R
import com.elvera.mbanking.view.forgot.ForgotPasscodeFormActivity
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException

class EmailVerificationInputPasscodeActivity : BaseViewBindingActivity<ViewBinding>(),
 EmailOtpView {

    private val cipherHelper: CryptoHelper by inject()
    val realmHelper: RealmHelper by inject()
    private val flagHelper: SecurePrefs by inject { parametersOf("email_verification_share_pref") }
    /**
     * Created in initViews, so onDestroy and the submit handler assume initViews has run first.
     */
    private lateinit var presenter: PasscodePresenter
    /**
     * Taken from the launching intent and reused whenever an OTP is requested.
     */
    private var email: String = ""
    private var isChangeMode = false

    override fun createBinding(): ViewBinding =
        FormFieldBinding.inflate(layoutInflater)

    /**
     * A failed passcode response still leads to an OTP request for the email that came with the
     * intent.
     */
    override fun showOtpFailed(response: AuthPasscodeResponseModel) {
        presenter.requestOtp(email)
    }

    override fun hideLoading() {
        if (tools.isDialogShowing) tools.dismissDialog()
    }


    override fun showLoading() {
        if (!tools.isDialogShowing) tools.showLoading(this)
    }


    override fun showError(error: Throwable) =
        handleActivityError(tools, error)

    override fun onDestroy() {
        // The presenter is disposed before the activity's own teardown runs.
        presenter.dispose()
        super.onDestroy()
    }

    override fun showOtpResent(response: OtpResponse) {
        // Codes M11 and M83 share the blocked-account dialog. Every other code shows a plain
        // message dialog.
        when (response.code) {
            "M11", "M83" -> showMessageDialog(tools, response.message,
                requestType = RequestStatus.BLOCKED_ACCOUNT)
            else -> showMessageDialog(tools, response.message)
        }
    }

    override fun showResendTimer(model: OtpResponseModel) {
        // The OTP session is saved through realmHelper before the OTP screen starts, and the email
        // from the response goes along as an extra.
        saveHelperValue(realmHelper, "d54b",
            model.otpSession)
        startActivity(Intent(this,
            EmailVerificationOtpActivity::class.java).apply {
            putExtra("email_verification_extra", model.email)
        })
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val repo = EmailVerificationRepositoryImpl(realmHelper)
        presenter = PasscodePresenterImpl(repo, this)

        email = intent.getStringExtra("email_verification_extra").toString()

        with(binding as FormFieldBinding) {
            isChangeMode = flagHelper.getBoolean("email_verification_key")
            if (isChangeMode) {
                txvTitle.text = getString(R.string.change_your_email)
                txvDesc.text = getString(R.string.label_desc_input_passcode)
            } else {
                txvTitle.text = getString(R.string.label_verify_email)
                txvDesc.text = getString(R.string.label_desc_input_passcode2)
            }
        }
    }

    override fun showOtpVerified(response: AuthPasscodeResponse) {
        // Adds M82, which maps to the wrong-PIN dialog, on top of the blocked-account codes used
        // for resend.
        when (response.code) {
            "M11","M83" -> showMessageDialog(tools,
                response.message,
                requestType = RequestStatus.BLOCKED_ACCOUNT)
            "M82" -> showMessageDialog(
                tools, response.message,
                requestType = RequestStatus.WRONG_PIN)
            else -> showMessageDialog(tools,
                response.message)
        }
    }

    override fun initListeners() {
        with(binding as FormFieldBinding) {
            edtPasscode.setOnTextChangeListener { text ->
                val errorMessage = when {
                    text.isEmpty() -> R.string.passcode_kosong
                    text.length < 8 -> R.string.passcode_kurang_8
                    !AppHelper.isValidPassword(text) -> R.string.passcode_terdiri
                    else -> null
                }
                edtPasscode.showErrorMessage(errorMessage, false)
                btnSubmit.isEnabled = errorMessage == null
            }
            imgBack.setClickListener(action = { onBackPressCallback() })
            tvForgotPasscode.setClickListener(action = {
                startActivity(ForgotPasscodeFormActivity.createIntent(this@EmailVerificationInputPasscodeActivity))
            })
            btnSubmit.setClickListener(action = {
                try {
                    // Hash of the reversed phone number followed by the passcode
                    val dataString = StringBuffer(
                        realmHelper.getDecryptedPref("nomorhp")).reverse().toString() +
                            edtPasscode.text
                    val key =
                        cipherHelper.hashToHex(dataString)
                    // The hex hash and the unreversed phone number are both passed to
                    // deriveHexKey.
                    val publicKey =
                        cipherHelper.deriveHexKey(key, realmHelper.getDecryptedPref("nomorhp"))
                    // The derived value is padded with tools' random prefix and suffix, and the
                    // padded string is what the presenter submits.
                    val body = tools.randomPrefix() + publicKey + tools
                        .randomSuffix()
                    presenter.submitPasscode(body)
                } catch (e: NoSuchAlgorithmException) {
                    AppHelper.recordException(e)
                } catch (e: InvalidKeySpecException) {
                    AppHelper.recordException(e)
                }
            })
        }
    }
}
