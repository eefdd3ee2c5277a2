/*
 * Takes the new passcode in the PIN recovery flow, checks it as the user types and sends it
 * through a presenter. The presenter is built lazily over a repository on RealmHelper.openRealm
 * and answers through the view callbacks for loading, errors and messages, and through
 * sendOtpRequest, which opens the phone step. The submit button is enabled only while
 * PasscodeValidator finds no error. The request pairs a value read with getDecryptedPref and the
 * passcode encrypted with encryptWithPhoneKey. The presenter is disposed in onDestroy, and a new
 * intent with success_change_pin set closes the screen.
 */
package com.elvera.mbanking.view.forgot

import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.ui.listener.BindingActivity
import com.elvera.mbanking.databinding.PassCode5Binding as PassCodeBinding5
import app.format.setClickListener
import app.feature.forgot.ForgotPinPhoneView
import app.forgot.pin.callbacks.ForgotPinPasscodePresenter
import app.forgot.pin.callbacks.ForgotPinPasscodePresenterImpl
import forgotpin.repository.ForgotPinPasscodeRepositoryImpl
import app.forgot.pin.request.ForgotPinInputPasscodeRequest
import app.feature.listener.RequestStatus
import app.util3.AppHelper
import app.util3.RealmHelper
import app.util2.showErrorDialogDefaults
import app.util2.showMessageDialogDefaults
import com.elvera.mbanking.R
import com.elvera.mbanking.utils.BaseLangguage
import org.koin.android.ext.android.inject

class ForgotPinInputPasscodeActivity : BindingActivity<ViewBinding>(), ForgotPinPhoneView {

    private val prefHelper: RealmHelper by inject()
    /**
     * Lazy, so the Realm and presenter are built on first access: the first submit, or onDestroy
     * if the button was never pressed.
     */
    private val passcodePresenter: ForgotPinPasscodePresenter by lazy {
        ForgotPinPasscodePresenterImpl(
            ForgotPinPasscodeRepositoryImpl(
                RealmHelper(RealmHelper.openRealm(BaseLangguage.appContext))
            ),
            this
        )
    }

    /**
     * Presenter callback that opens the phone entry step; this screen stays on the back stack
     * below it.
     */
    override fun sendOtpRequest() {
        Intent(this, ForgotPinInputPhoneActivity::class.java).also {
            startActivity(it)
        }
    }

    /**
     * True shows the dialog tied to this activity; false dismisses it.
     */
    override fun showLoading(value: Boolean) {
        preferenceHelper.run {
            if(value) showLoading(this@ForgotPinInputPasscodeActivity) else dismissDialog()
        }
    }

    override fun onDestroy() {
        // The presenter is released before the superclass teardown runs.
        passcodePresenter.dispose()
        super.onDestroy()
    }

    override fun createBinding(): ViewBinding {
        return PassCodeBinding5.inflate(layoutInflater)
    }

    /**
     * Runs when an Intent reaches this existing instance. Only a true success_change_pin finishes
     * it; a missing extra counts as false.
     */
    override fun onNewIntent(newNotif: Intent?) {
        super.onNewIntent(newNotif)
        newNotif?.let {
            if (it.getBooleanExtra("success_change_pin", false))
                finish()
        }
    }

    override fun setUpViews(arg: Bundle?) {
        with(binding as PassCodeBinding5) {
        }
    }

    override fun setUpListeners() {
        with(binding as PassCodeBinding5) {
            // Runs on every text change, so the button always follows the latest input.
            passCodeInput.setOnTextChangeListener(PasscodeValidator(this))
            button.setClickListener {
                // The request is built at click time, so it carries the current text and the
                // stored value as they are then.
                passcodePresenter.submitPasscode(
                    ForgotPinInputPasscodeRequest(
                        prefHelper.getDecryptedPref("c318"),
                        preferenceHelper.encryptWithPhoneKey(passCodeInput.getText(),
                            this@ForgotPinInputPasscodeActivity)
                    )
                )
            }
            iconImage.setClickListener {
                finish()
            }
            titleText.setClickListener {
                startActivity(ForgotPasscodeFormActivity.createIntent(this@ForgotPinInputPasscodeActivity))
            }
        }
    }

    /**
     * Implements (String) -> Unit, so an instance can be passed straight in as the text listener.
     */
    class PasscodeValidator(private val binding: PassCodeBinding5) : (String) -> Unit {

        override fun invoke(input: String) {
            // The first failing check wins. For example, "" gives passcode_kosong and never
            // reaches the length check, and "abc" fails on length 3 < 8. Only input of 8 or more
            // characters reaches isValidPassword.
            val err = when {
                input.isEmpty() -> R.string.passcode_kosong
                input.length < 8 -> R.string.passcode_kurang_8
                !AppHelper.isValidPassword(input) -> R.string.passcode_terdiri
                else -> null
            }
            // The button is enabled only when err is null.
            binding.run {
                passCodeInput.showError(err)
                button.isEnabled = err == null
            }
        }
    }

    override fun onError(error: Throwable, requestType: RequestStatus) {
        // The requestType is ignored here and only the error is shown.
        showErrorDialogDefaults(preferenceHelper, error)
    }

    override fun onMessage(
        message: String,
        requestType: RequestStatus
    ) {
        // Unlike onError, this forwards the requestType to the dialog helper.
        showMessageDialogDefaults(preferenceHelper, message, requestType)
    }
}
