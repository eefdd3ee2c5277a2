/*
 * An Android screen for entering a new email address for the card passed in by the launching
 * intent and submitting the change. initViews reads that card number and attaches an
 * EmailInputValidator, given this activity, to the new email input. initListeners attaches the
 * submit listener and routes the toolbar back action to onBackPressCallback. The presenter, built
 * over a Realm-backed ProfileApiImpl, answers through the PersonalDataView callbacks, and success
 * opens SuccessNonPaymentActivity.
 */
package com.elvera.mbanking.view.changePersonalData.email

import android.content.Intent
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import com.elvera.mbanking.R
import com.elvera.mbanking.activity.SuccessNonPaymentActivity
import com.elvera.mbanking.model.SuccessNonPaymentModel
import app.util2.handleActivityError
import app.util2.showErrorToast
import app.ui.listener.BaseViewBindingActivity
import app.network.parse.group2.ProfileApiImpl
import com.elvera.mbanking.databinding.ActivityEmailChangePersonalDataBinding
import app.card.response.ChangePersonalDataResponse
import app.address.AddressPresenter
import app.address.AddressView as PersonalDataPresenter
import app.util3.RealmHelper
import app.changedata.address.PersonalDataView
import app.changedata.email.EmailInputValidator
import app.changedata.email.EmailSubmitClickListener

class EmailChangePersonalDataActivity : BaseViewBindingActivity<ViewBinding>(), PersonalDataView {

    override fun createBinding(): ViewBinding {
        return ActivityEmailChangePersonalDataBinding.inflate(
            layoutInflater
        )
    }

    /**
     * Valid only while createBinding returns ActivityEmailChangePersonalDataBinding, since the
     * base binding is cast to that type.
     */
    private val viewBinding: ActivityEmailChangePersonalDataBinding
        get() = binding as ActivityEmailChangePersonalDataBinding

    /**
     * Created lazily on first use, which opens a Realm with this activity as context and passes
     * this activity in as the view.
     */
    val presenter:PersonalDataPresenter by lazy {
        AddressPresenter(ProfileApiImpl(RealmHelper(RealmHelper.openRealm(this))),this)
    }

    var cardNumber: String = ""

    override fun initViews(savedInstanceState: Bundle?) {
        // A missing extra leaves cardNumber as an empty string, never null.
        cardNumber = intent.getStringExtra("card_number_selected")?:""

        viewBinding.newEmailInputLayout.setInputTextListener(EmailInputValidator(this))
    }

    override fun initListeners() {
        viewBinding.submitButton.setOnClickListener(EmailSubmitClickListener(this))
        viewBinding.emailChangePersonalDataToolbar.onBackListener = {
            onBackPressCallback()
        }
    }

    override fun showError(e: Throwable) {
        // Shared error handling for activities
        handleActivityError(tools, e)
    }

    override fun hideLoading(){
        // Dismisses only when a dialog is actually showing, so extra hideLoading calls do nothing.
        if(tools.isDialogShowing()){
            tools.dismissDialog()
        }
    }

    override fun showLoading(){
        tools.showLoading(this)
    }

    override fun showData(item: ChangePersonalDataResponse) {
        // Shows the message carried by the response
        showErrorToast(tools, item.message)
    }

    override fun showSuccess(){
        // Passes the same success model and false flag as the billing address screen and leaves
        // this activity on the back stack.
        Intent(this,SuccessNonPaymentActivity::class.java).also {
            it.putExtra(
                "extra_success_non_payment",
                SuccessNonPaymentModel(
                    getString(R.string.success_self_service_cc_title),
                    getString(R.string.success_self_service_cc_body),
                    getString(R.string.ok)
                )
            )

            it.putExtra(
                "extra_success_non_payment_flag",
                false
            )

            startActivity(it)
        }
    }

    override fun onDestroy() {
        // The presenter is cleared first, then the base class teardown runs.
        presenter.clear()
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
