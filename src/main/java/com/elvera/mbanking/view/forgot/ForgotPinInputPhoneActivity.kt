/*
 * Starts PIN recovery by taking a phone number, checking it after AppHelper.formatPhoneNumber on
 * each change, and sending it with a stored value to a presenter. On success the presenter calls
 * showPhoneModel. That callback saves the returned session under d54b and opens the OTP screen
 * with the PIN destination. The presenter is built lazily over a repository on
 * RealmHelper.openRealm and is disposed in onDestroy. Loading, errors and messages reach the
 * shared dialog helpers through the view callbacks.
 */
package com.elvera.mbanking.view.forgot

import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import app.ui.listener.BindingActivity
import com.elvera.mbanking.databinding.EditTextButtonBinding
import app.format.setClickListener
import app.feature.forgot.ForgotPinNewPinView
import app.forgot.pin.callbacks.ForgotPinPhonePresenter
import app.forgot.pin.callbacks.ForgotPinPhonePresenterImpl
import forgotpin.repository.ForgotPinPhoneRepositoryImpl
import app.forgot.pin.request.ForgotPinInputPhoneModel
import app.forgot.pin.request.ForgotPinInputPhoneRequest
import app.feature.listener.RequestStatus
import app.util3.AppHelper
import app.util3.RealmHelper
import app.util2.saveHelperValue
import app.util2.showErrorDialogDefaults
import app.util2.showMessageDialogDefaults
import com.elvera.mbanking.R
import com.elvera.mbanking.utils.BaseLangguage
import org.koin.android.ext.android.inject

class ForgotPinInputPhoneActivity : BindingActivity<ViewBinding>(), ForgotPinNewPinView {

    private val prefHelper: RealmHelper by inject()
    /**
     * Lazy, so the Realm and presenter are first built on submit or, if that never happens, in
     * onDestroy.
     */
    private val phonePresenter: ForgotPinPhonePresenter by lazy {
        ForgotPinPhonePresenterImpl(
            ForgotPinPhoneRepositoryImpl(
                RealmHelper(
                    RealmHelper.openRealm(
                        BaseLangguage.appContext
                    )
                )
            ), this
        )
    }

    override fun showLoading(value: Boolean) {
        preferenceHelper.run {
            if(value) showLoading(this@ForgotPinInputPhoneActivity) else dismissDialog()
        }
    }

    /**
     * The phone extra is the raw text of the field, not the formatted number that was submitted.
     */
    override fun showPhoneModel(model: ForgotPinInputPhoneModel) {
        val destination = ForgotPinInputOTPActivity.Destination.PIN
        val phone = (binding as EditTextButtonBinding).inputEdit.text
        // A null session is stored as an empty string, so the key is always written before the OTP
        // screen opens.
        prefHelper.saveHelperValue("d54b", model.session ?: "")
        Intent(this, ForgotPinInputOTPActivity::class.java).also {
            it.putExtra("key_destination", destination)
            it.putExtra("key_phone", phone)
            startActivity(it)
        }
    }

    override fun onDestroy() {
        phonePresenter.dispose()
        super.onDestroy()
    }

    override fun createBinding(): ViewBinding {
        return EditTextButtonBinding.inflate(layoutInflater)
    }

    override fun setUpViews(arg: Bundle?) {
        with(binding as EditTextButtonBinding) {

        }
    }

    override fun setUpListeners() {
        with(binding as EditTextButtonBinding) {
            searchIcon.setClickListener {
                finish()
            }
            inputEdit.setOnTextChangeListener {
                // Checks run on the formatted number, so the length counts after formatting. For
                // example, a result of 8 characters fails 8 < 9 and gives invalid_number.
                val number = AppHelper.formatPhoneNumber(this@ForgotPinInputPhoneActivity, it)
                val errString = when {
                    number.isEmpty() -> R.string.no_handphone_kosong
                    number.length < 9 -> R.string.invalid_number
                    else -> null
                }
                inputEdit.showErrorMessage(errString, false)
                // The button is enabled only when neither check fails.
                submitButton.isEnabled = errString == null
            }
            submitButton.setClickListener {
                // The number is formatted again at click time rather than reusing the listener's
                // result.
                val phone = AppHelper.formatPhoneNumber(this@ForgotPinInputPhoneActivity, inputEdit.text)
                phonePresenter.submitPhone(
                    ForgotPinInputPhoneRequest(
                        phone,
                        prefHelper.getDecryptedPref("c318")
                    )
                )
            }
        }
    }

    override fun onError(error: Throwable, requestType: RequestStatus) {
        showErrorDialogDefaults(preferenceHelper, error)
    }

    override fun onMessage(
        message: String,
        requestType: RequestStatus
    ) {
        // Unlike the passcode screen, the requestType is not passed on to the dialog.
        showMessageDialogDefaults(preferenceHelper, message)
    }
}
