/*
 * Asks for the current passcode before a passcode change. Local checks decide the error shown and
 * whether Next is enabled. Next encrypts the typed text and sends it, with a stored preference
 * value, through ForgotPinPasscodePresenter. When the presenter calls sendOtpRequest, the typed
 * plain text goes to ChangePasscodeActivity as OLD_PASSCODE. The forgot link opens
 * ForgotPasscodeFormActivity.
 */
package com.elvera.mbanking.view.changePasscode

import android.content.Intent
import android.os.Bundle
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.EditForm4Binding as EditFormBinding4
import app.feature.forgot.ForgotPinPhoneView
import app.forgot.pin.callbacks.ForgotPinPasscodePresenter
import app.forgot.pin.callbacks.ForgotPinPasscodePresenterImpl
import forgotpin.repository.ForgotPinPasscodeRepositoryImpl
import app.forgot.pin.request.ForgotPinInputPasscodeRequest
import app.feature.listener.RequestStatus
import app.format.setClickListener
import app.util3.AppHelper
import app.util3.RealmHelper
import com.elvera.mbanking.R
import com.elvera.mbanking.utils.BaseLangguage
import com.elvera.mbanking.view.forgot.ForgotPasscodeFormActivity
import app.util2.showErrorDialog
import app.util2.showMessageDialog
import org.koin.android.ext.android.inject
import androidx.viewbinding.ViewBinding

class ChangePasscodeInputOldActivity : BaseViewBindingActivity<ViewBinding>(),
    ForgotPinPhoneView {

    private val helper: RealmHelper by inject()

    /**
     * Created on first use and disposed in onDestroy before super.
     */
    private val presenter: ForgotPinPasscodePresenter by lazy {
        ForgotPinPasscodePresenterImpl(
            ForgotPinPasscodeRepositoryImpl(RealmHelper(RealmHelper.getPreferences(BaseLangguage.appContext))),
            this
        )
    }
    override fun onDestroy() {
        presenter.dispose()
        super.onDestroy()
    }

    override fun createBinding() = EditFormBinding4.inflate(layoutInflater)
    override fun onError(throwable: Throwable, type: RequestStatus) {
        showErrorDialog(tools, throwable)
    }

    override fun onMessage(message: String, type: RequestStatus) {
        showMessageDialog(tools, message, type)
    }

    override fun initViews(savedInstanceState: Bundle?) {}

    override fun initListeners() {
        with(binding as EditFormBinding4) {
            imgBack.setClickListener { onBackPressCallback() }

            edtOldPasscode.setOnTextChangeListener { text ->
                val error = when {
                    text.isEmpty() -> R.string.passcode_kosong
                    text.length < 8 -> R.string.passcode_kurang_8
                    !AppHelper.isValidPassword(text) -> R.string.passcode_terdiri
                    else -> null
                }
                edtOldPasscode.showErrorMessage(error, false)
                // A null error means every check passed, and only then is Next enabled.
                btnNext.setEnabled(error == null)
            }

            txvForgotPasscode.setClickListener {
                startActivity(ForgotPasscodeFormActivity.createIntent(this@ChangePasscodeInputOldActivity))
            }

            btnNext.setClickListener {
                // The value stored under "c318" is sent with the encrypted passcode, not the plain
                // text.
                val gcn = helper.getPref("c318")
                val passcode = tools.encryptPasscode(edtOldPasscode.getText(), this@ChangePasscodeInputOldActivity)
                presenter.submitPasscode(ForgotPinInputPasscodeRequest(gcn, passcode))
            }
        }
    }

    override fun sendOtpRequest() {
        // The field is read again here, so ChangePasscodeActivity gets the unencrypted text and
        // does its own hashing.
        val oldPasscode = (binding as EditFormBinding4).edtOldPasscode.getText()
        val intent = Intent(this, ChangePasscodeActivity::class.java).apply {
            putExtra("OLD_PASSCODE", oldPasscode)
        }
        startActivity(intent)
    }

    /**
     * Toggles the shared loading dialog while the presenter's request runs.
     */
    override fun showLoading(enable: Boolean) {
        if (enable) tools.showLoading(this) else tools.dismissDialog()
    }
}
