/*
 * An Android screen where the user picks a billing address type for the card passed in by the
 * launching intent and then submits it. initViews reads that card number, and initListeners hands
 * this activity to the listener objects on the type field and the submit button and routes the
 * toolbar back action to onBackPressCallback. The presenter is built over a Realm-backed
 * ProfileApiImpl and reports back through the PersonalDataView callbacks for loading, error,
 * message and success. A type chosen in the card holder bottom sheet arrives in onSelected, which
 * stores it and turns the submit button on or off.
 */
package com.elvera.mbanking.view.changePersonalData.billingAddress

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.elvera.mbanking.R
import com.elvera.mbanking.activity.SuccessNonPaymentActivity
import com.elvera.mbanking.model.SuccessNonPaymentModel
import app.util2.handleActivityError
import app.util2.showErrorToast
import app.ui.listener.BaseViewBindingActivity
import app.network.parse.group2.ProfileApiImpl
import com.elvera.mbanking.databinding.ActivityBillingAddressBinding
import app.ui.sheet.CardHolderBottomSheet
import app.card.response.ChangePersonalDataResponse
import app.address.AddressPresenter
import app.address.AddressView as PersonalDataPresenter
import app.util3.RealmHelper
import app.changedata.address.PersonalDataView
import app.changedata.billing.BillingAddressTypeClickListener
import app.changedata.billing.BillingSubmitClickListener

class BillingAddressActivity : BaseViewBindingActivity<ViewBinding>(), PersonalDataView,
    CardHolderBottomSheet.CardHolderSelectListener {

    override fun createBinding(): ViewBinding {
        return ActivityBillingAddressBinding.inflate(layoutInflater)
    }

    /**
     * Casts the base class's binding back to the type that createBinding inflates, so the cast
     * holds only while createBinding returns ActivityBillingAddressBinding.
     */
    private val viewBinding: ActivityBillingAddressBinding
        get() = binding as ActivityBillingAddressBinding

    /**
     * Built on first access, which opens a Realm for this activity. This activity is passed in as
     * the presenter's view.
     */
    val presenter: PersonalDataPresenter by lazy {
        AddressPresenter(ProfileApiImpl(RealmHelper(RealmHelper.openRealm(this))), this)
    }

    /**
     * Index from the last bottom sheet selection, which stays at DEFAULT_INDEX (0) until
     * onSelected runs.
     */
    var selectedIndex = DEFAULT_INDEX

    var cardNumber: String = ""

    override fun initViews(savedInstanceState: Bundle?) {
        // Falls back to an empty string when the extra is absent, so cardNumber is never null.
        cardNumber = intent.getStringExtra("card_number_selected") ?: ""
    }

    override fun initListeners() {
        viewBinding.billingAddressChangePersonalDataToolbar.onBackListener = {
            onBackPressCallback()
        }

        viewBinding.billingAddressTypeTextView.setOnClickListener(BillingAddressTypeClickListener(this))

        viewBinding.submitButton.setOnClickListener(BillingSubmitClickListener(this))

    }

    override fun showError(e: Throwable) {
        // Shared error handling for activities
        handleActivityError(tools, e)
    }

    override fun hideLoading() {
        // Checking first means hideLoading can be called when no dialog is open without trying to
        // dismiss one.
        if (tools.isDialogShowing()) {
            tools.dismissDialog()
        }
    }

    override fun showLoading() {
        tools.showLoading(this)
    }

    override fun showData(item: ChangePersonalDataResponse) {
        // Shows the message carried by the response
        showErrorToast(tools, item.message)
    }

    override fun showSuccess() {
        // Sends the success screen a title, a body, a button label and a false flag, and starts it
        // on top of this activity without finishing it.
        Intent(this, SuccessNonPaymentActivity::class.java).also {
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

    /**
     * data.first is shown in the type field and data.second becomes selectedIndex; for example,
     * ("Home", 2) shows Home and stores 2.
     */
    override fun onSelected(data: Pair<String, Int>) {
        viewBinding.billingAddressTypeTextView.text = data.first
        selectedIndex = data.second
        // The submit button is enabled only when every required field has text
        var isFilled = true
        val stringFields = arrayOf(
            viewBinding.billingAddressTypeTextView
        )
        run {
            var index = 0
            // The bound 1 is the size of stringFields, so a field added to the array is checked
            // only if this bound grows with it.
            while (index < 1) {
                val stringField: TextView = stringFields[index]
                if (stringField.text == null || stringField.text!!.isEmpty()) {
                    isFilled = false
                    break
                }
                ++index
            }
        }

        // With the label "Home" isFilled stays true and the button gets the normal background; an
        // empty label disables it and applies the faded one.
        val bg: Int = if (isFilled) R.drawable.button else R.drawable.button_opacity
        viewBinding.submitButton.isEnabled=(isFilled)
        viewBinding.submitButton.setBackgroundResource(bg)
    }

    override fun onDestroy() {
        // The presenter is cleared before the base class runs its own teardown.
        presenter.clear()
        super.onDestroy()
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
