/*
 * Runs the passcode step of a PIN reset. Every edit validates the passcode and enables submit only
 * when no error remains. Submit encrypts the passcode and sends it with the pref stored under
 * "c318". The presenter reports success through sendOtpRequest, which opens
 * ResetPinInputPhoneActivity. A later intent carrying "success_change_pin" as true finishes this
 * screen.
 */
package com.elvera.mbanking.view.reset

import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.PassCode2Binding as PassCodeBinding2
import app.format.setClickListener
import app.feature.listener.RequestStatus
import app.feature.forgot.ForgotPinPhoneView
import app.forgot.pin.callbacks.ForgotPinPasscodePresenter
import app.forgot.pin.callbacks.ForgotPinPasscodePresenterImpl
import forgotpin.repository.ForgotPinPasscodeRepositoryImpl
import app.forgot.pin.request.ForgotPinInputPasscodeRequest
import app.util3.RealmHelper
import app.util3.AppHelper
import app.util2.showErrorDialogDefaults
import app.util2.showMessageDialogDefaults
import com.elvera.mbanking.R
import com.elvera.mbanking.utils.BaseLangguage
import com.elvera.mbanking.view.forgot.ForgotPasscodeFormActivity
import org.koin.android.ext.android.inject

class ResetPinInputPasscodeActivity : BaseViewBindingActivity<ViewBinding>(), ForgotPinPhoneView {
    /**
     * Built on first access with its own Realm and this activity as the view that receives its
     * callbacks.
     */
    private val presenter: ForgotPinPasscodePresenter by lazy {
        ForgotPinPasscodePresenterImpl(
            ForgotPinPasscodeRepositoryImpl(
                RealmHelper(
                    RealmHelper.openRealm(
                        BaseLangguage.appContext
                    )
                )
            ), this
        )
    }
    private val helper by inject<RealmHelper>()

    override fun createBinding(): ViewBinding =
        PassCodeBinding2.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {

    }


    /**
     * These callbacks show dialogs without dismissing the loading dialog; onMessage also forwards
     * requestType to the message dialog.
     */
    override fun onError(e: Throwable, requestType: RequestStatus) {
        showErrorDialogDefaults(tools, e)
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        showMessageDialogDefaults(tools, errorMessage, requestType)
    }

    override fun sendOtpRequest() {
        startActivity(Intent(this, ResetPinInputPhoneActivity::class.java))
    }

    override fun showLoading(showOrHide: Boolean) {
        if (showOrHide)
            tools.showLoading(this)
        else tools.dismissDialog()

    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Only an explicit true finishes; a null intent or a missing extra leaves the screen open.
        if (intent?.getBooleanExtra("success_change_pin", false) == true) {
            finish()
        }
    }
    override fun initListeners() {

        (binding as PassCodeBinding2).apply {
            btnSubmit.setClickListener {

                // The passcode is encrypted via tools.encryptPasscode with this activity as
                // context, then sent with the value stored under "c318".
                presenter.submitPasscode(
                    ForgotPinInputPasscodeRequest(
                        helper.getPref("c318"),
                        tools.encryptPasscode(edtPasscode.getText(),
                                this@ResetPinInputPasscodeActivity)
                    )
                )
            }

            edtPasscode.setOnTextChangeListener {
                val error =
                    when {
                        it.isEmpty() -> R.string.passcode_kosong
                        it.length < 8 -> R.string.passcode_kurang_8
                        AppHelper.isValidPassword(it) -> null
                        else -> R.string.passcode_terdiri
                    }

                edtPasscode.showError(error)

                // Submit follows the latest edit, enabled only when the error is null.
                btnSubmit.isEnabled = error == null
            }
            imgBack.setClickListener {
                finish()
            }

            tvForgotPasscode.setClickListener {
                startActivity(ForgotPasscodeFormActivity.createIntent(this@ResetPinInputPasscodeActivity))
            }

        }

    }


}
