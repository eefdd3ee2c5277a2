/*
 * Collects a passcode, checks it as it is typed and on submit sends a value derived from the
 * stored phone number and the passcode to a PasscodePresenter backed by FingerLoginRepositoryImpl.
 * The activity is that presenter's view: showSuccess, showFailure, showError and the progress
 * callbacks decide what happens next. showFailure saves a session key, then either finishes or
 * starts fingerprint authentication, using the platform prompt on Android M and later or a dialog
 * on older versions. The caller receives RESULT_OK once a value is stored and RESULT_CANCELED on
 * back.
 */
package com.elvera.mbanking.view.fingerPrint

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import app.fingerprint.callback.PasscodeListener
import app.fingerprint.callback.PasscodePresenter
import app.fingerprint.parser.FingerLoginRepositoryImpl
import app.feature.fingerprint.NoOpCloseListener
import app.feature.fingerprint.PasscodeFingerprintAction
import app.feature.listener.RequestStatus
import app.login.model.FingerLoginResponse
import app.login.model.FingerLoginResponseModel
import com.elvera.mbanking.databinding.LinearButtonFormBinding
import app.ui.callbacks.FingerprintCallback
import app.ui.callbacks.CryptoHelper
import app.ui.listener.BaseViewBindingActivity
import app.ui.sheet.FingerprintSheet
import app.ui.callbacks.DialogHelper
import app.fingerprint.ui.SecuritySettingsView
import app.util2.BIOMETRIC_PERMISSION_REQUEST
import app.util2.authenticateWithDefaults
import app.util2.handleActivityError
import app.util2.saveHelperValue
import app.util2.showMessageDialogDefaults
import app.util2.verifyFingerprintSupport
import app.util3.AppHelper
import app.util3.RealmHelper
import com.elvera.mbanking.R
import com.elvera.mbanking.view.forgot.ForgotPasscodeFormActivity
import androidx.viewbinding.ViewBinding
import app.format.setClickListener
import java.security.NoSuchAlgorithmException
import java.security.spec.InvalidKeySpecException
import org.koin.android.ext.android.getKoin

class FingerPrintInputPasscodeActivity : BaseViewBindingActivity<ViewBinding>(), SecuritySettingsView,
    FingerprintCallback {

    //region lateinitializer
    private val helperLazy: RealmHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<RealmHelper>()
    }

    private val encryptorLazy: CryptoHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoin().get<CryptoHelper>()
    }

    /**
     * Built on the first submit and wired to the shared RealmHelper, with this activity as the
     * presenter's view.
     */
    private val presenterLazy: PasscodeListener by lazy {
        PasscodePresenter(
            FingerLoginRepositoryImpl(
                getRealmHelper()
            ), this
        )
    }
    //endregion

    companion object {
        const val NO_VALUE = 0
    }

    //region variable
    private var fingerprintEnabled: Boolean = false
    /**
     * Holds the text from the last submit. onAuthError stores it, and it stays empty if no submit
     * happened.
     */
    private var passcode: String = ""
    /**
     * Set only on the pre-M path in showFailure.
     */
    private var fingerprintDialog: Dialog? = null
    //endregion

    //region override function
    override fun createBinding(): ViewBinding {
        return LinearButtonFormBinding.inflate(layoutInflater)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // A missing extra falls back to false, which shows the inactive description.
        fingerprintEnabled = this@FingerPrintInputPasscodeActivity.intent.getBooleanExtra(
            "FP_switch_status", false)
        if (fingerprintEnabled) {
            (binding as LinearButtonFormBinding).desc.text =
                getString(R.string.label_active_fingerprint_desc)
        } else {
            (binding as LinearButtonFormBinding).desc.text =
                getString(R.string.label_nonactive_fingerprint_desc)
        }
    }

    override fun initListeners() {
        with(binding as LinearButtonFormBinding) {
            // Checks run in order, so only the first failure is shown. For example, "abc" gives
            // passcode_kurang_8 (3 < 8), while an 8-character value that passes the format check
            // gives null and enables submit.
            edtPasscode.setOnTextChangeListener { text ->
                val errorMessageVal: Int? = when {
                    text.isEmpty() -> R.string.passcode_kosong
                    text.length < 8 -> R.string.passcode_kurang_8
                    !AppHelper.isValidPasscodeFormat(text) -> R.string.passcode_terdiri
                    else -> null
                }
                edtPasscode.showErrorMessage(errorMessageVal, false)
                btnSubmit.isEnabled = errorMessageVal == null
            }
            imgBack.setClickListener {
                onBackPressCallback()
            }
            tvForgotPasscode.setClickListener {
                this@FingerPrintInputPasscodeActivity.startActivity(
                    ForgotPasscodeFormActivity.createIntent(this@FingerPrintInputPasscodeActivity)
                )
            }
            // A hashing or key-derivation exception is recorded, and then nothing is submitted and
            // no message is shown.
            btnSubmit.setClickListener {
                try {
                    // The passcode is hashed together with the reversed phone number before submitting
                    val nomor = helperLazy.getHelperValue("nomorhp")
                    // Reverses the phone value, so for example "0812" becomes "2180".
                    val nomor_reverse = StringBuffer(nomor).reverse().toString()
                    passcode = edtPasscode.getText()
                    val hashedPasscode = encryptorLazy.hashToHex(nomor_reverse + passcode)
                    // Derivation takes the hash plus the phone value in its unreversed form.
                    val derivedKey = encryptorLazy.deriveHexKey(
                        hashedPasscode,
                        getRealmHelper().getHelperValue("nomorhp")
                    )
                    // The derived key is wrapped between a random prefix and a random suffix from
                    // tools.
                    val encryptedPasscode =
                        tools.randomPrefix() + derivedKey + tools.randomSuffix()
                    presenterLazy.submitPasscode(encryptedPasscode)
                } catch (e: NoSuchAlgorithmException) {
                    AppHelper.recordException(e)
                } catch (e: InvalidKeySpecException) {
                    AppHelper.recordException(e)
                }
            }
        }
    }

    override fun onBackPressCallback() {
        super.onBackPressCallback()
        // The empty Intent carries no data; the caller only sees the cancel code.
        setResult(Activity.RESULT_CANCELED, Intent())
        finish()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the biometric request code retries authentication. On success it goes through
        // onAuthError, which stores the passcode and finishes.
        if (requestCode == BIOMETRIC_PERMISSION_REQUEST) {
            authenticateWithDefaults(
                onSuccess = {
                    onAuthError()
                })
        }
    }

    override fun onAuthError() {
        // Stores the passcode from the last submit under the "98bd" helper key and returns
        // RESULT_OK to the caller.
        getRealmHelper().saveHelperValue("98bd", passcode)
        setResult(Activity.RESULT_OK, Intent())
        finish()
    }

    override fun showSuccess(data: FingerLoginResponse) {
        val statusResponseCode = data.messageCode
        val message = data.message
        // Only message code "M83" passes BLOCKED_ACCOUNT to the dialog. Every other code uses the
        // default dialog.
        if (statusResponseCode == "M83") {
            showMessageDialogDefaults(tools, message, RequestStatus.BLOCKED_ACCOUNT)
        } else {
            showMessageDialogDefaults(tools, message)
        }
    }

    override fun showProgress() {
        // The guard keeps repeated calls from stacking loading dialogs; hideProgress mirrors it.
        if (!tools.isDialogShowing()) {
            tools.showLoading(this)
        }
    }

    override fun hideProgress() {
        if (tools.isDialogShowing()) {
            tools.dismissDialog()
        }
    }

    override fun showError(error: Throwable) {
        handleActivityError(tools, error)
    }

    override fun showFailure(data: FingerLoginResponseModel) {
        // The session key is saved before branching, so both paths keep it.
        getRealmHelper().saveHelperValue("363a", data.sessionKey)
        // Only the exact string "true" takes this branch; null or any other value goes to
        // fingerprint authentication.
        if (getRealmHelper().getHelperValue("isFinger") == "true") {
            getRealmHelper().saveHelperValue(
                "98bd",
                ""
            )
            setResult(Activity.RESULT_OK, Intent())
            finish()
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // verifyFingerprintSupport decides whether the prompt runs, and a successful
                // prompt is handled by PasscodeFingerprintAction with this activity.
                verifyFingerprintSupport {
                    authenticateWithDefaults(
                        onSuccess = PasscodeFingerprintAction(this)
                    )
                }
            } else {
                // The returned dialog is kept so the fingerprint callbacks can dismiss it later.
                fingerprintDialog = DialogHelper.createFingerprintDialogNew(this, this)
            }
        }
    }

    override fun onAuthSucceeded() {
        // Closes any pending dialog first, then shows a FingerprintSheet with the
        // failed-fingerprint texts. Its close listener does nothing.
        dismissFingerprintDialog()
        val header = getString(R.string.label_title_failed_fingerprint)
        val desc = getString(R.string.label_desc_failed_fingerprint)
        val btnText = getString(R.string.try_again)

        FingerprintSheet(
            title = header,
            detail = desc,
            textButton = btnText,
            iconRes = R.drawable.ic_fingerprint_orange_failed,
            listener = NoOpCloseListener()
        ).let { it.show(supportFragmentManager, it.tag) }
    }

    override fun onCancel() {
        dismissFingerprintDialog()
    }

    override fun onMessage(message: String) {
        // no-op
    }
    //endregion

    fun dismissFingerprintDialog() {
        // Dismisses only a dialog that exists, is showing, and whose owner activity is set and not
        // finishing.
        if (fingerprintDialog != null && fingerprintDialog!!.isShowing && fingerprintDialog!!.ownerActivity != null &&
            (fingerprintDialog != null && fingerprintDialog!!.ownerActivity != null && !fingerprintDialog!!.ownerActivity!!.isFinishing)) {
            fingerprintDialog!!.dismiss()
        }
    }

    /**
     * Exposes the lazily created helper; the presenter gets the same instance through this call.
     */
    fun getRealmHelper(): RealmHelper {
        return helperLazy
    }

}
