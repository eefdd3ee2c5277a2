/*
 * Collects a phone number for a PIN reset, checks it as the user types and sends it through a
 * presenter whose results come back through this activity's view callbacks. The presenter is built
 * lazily around a repository over a newly opened Realm, with this activity as its view. On success
 * the returned session is saved through the injected helper and the OTP screen opens with the
 * typed phone text. onDestroy disposes the presenter by reading presenter.value, so it is created
 * at that point if no submit happened first.
 */
package com.elvera.mbanking.view.reset

import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.elvera.mbanking.R
import com.elvera.mbanking.utils.BaseLangguage
import app.ui.listener.BaseViewBindingActivity
import com.elvera.mbanking.databinding.SearchFormBinding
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
import org.koin.android.ext.android.inject

class ResetPinInputPhoneActivity : BaseViewBindingActivity<ViewBinding>(), ForgotPinNewPinView {

    private val helper: Lazy<RealmHelper> = inject()

    /**
     * Being lazy, the Realm and repository are only opened on first use; the repository gets its
     * own RealmHelper, not the injected one.
     */
    private val presenter: Lazy<ForgotPinPhonePresenter> = lazy {
        ForgotPinPhonePresenterImpl(
            ForgotPinPhoneRepositoryImpl(RealmHelper(RealmHelper.openRealm(BaseLangguage.appContext))),
            this
        )
    }

    override fun initViews(savedInstanceState: Bundle?) = Unit

    override fun createBinding(): ViewBinding =
        SearchFormBinding.inflate(layoutInflater)

    override fun initListeners() {
        (binding as SearchFormBinding).run {
            imgBack.setClickListener { finish() }

            etPhone.setOnTextChangeListener { text ->
                val checkedPhoneNumber = AppHelper.checkPhoneNumber(this@ResetPinInputPhoneActivity, text)
                // The number is normalized first, so a normalized result of 8 characters gives
                // invalid_number and an empty one gives no_handphone_kosong.
                val errorMessage = when {
                    checkedPhoneNumber.isEmpty() -> R.string.no_handphone_kosong
                    checkedPhoneNumber.length < 9 -> R.string.invalid_number
                    else -> null
                }

                etPhone.showErrorMessage(errorMessage, false)

                // Submit is enabled only when neither check fails, so it tracks the latest text on
                // every change.
                btnSubmit.isEnabled = ( errorMessage == null )
            }

            btnSubmit.setClickListener {
                // The request carries the normalized number, not the raw field text, plus a stored
                // preference value.
                presenter.value.submitPhone(
                    ForgotPinInputPhoneRequest(
                        AppHelper.checkPhoneNumber(this@ResetPinInputPhoneActivity, etPhone.text),
                        helper.value.getPref("c318")
                    )
                )
            }
        }
    }

    override fun showPhoneModel(model: ForgotPinInputPhoneModel) {
        saveHelperValue(helper.value, "d54b", model.session.orEmpty())
        // The raw field text is passed on, which may differ from the normalized number that was
        // sent.
        val text = (binding as SearchFormBinding).etPhone.text
        val intent = Intent(this, ResetPinInputOTPActivity::class.java)
        intent.putExtra("key_phone", text)
        startActivity(intent)
    }

    override fun onError(e: Throwable, requestType: RequestStatus) {
        showErrorDialogDefaults(tools, e)
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        showMessageDialogDefaults(tools, errorMessage)
    }

    override fun showLoading(isLoading: Boolean) {
        if (isLoading) tools.showLoading(this)
        else tools.dismissDialog()
    }

    override fun onDestroy() {
        presenter.value.dispose()
        super.onDestroy()
    }
}
