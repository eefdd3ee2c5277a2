/*
 * Collects a changed office address: the user picks a province and a city from bottom sheets and
 * types an office name, an address, a postal code and a phone number, and the submit button stays
 * disabled until all six are filled. The binding comes from createBinding, then initViews reads
 * the selected card number from the intent and sets input filters, and initListeners attaches
 * click and text listeners, each given this activity. The presenter is built lazily on a
 * Realm-backed ProfileApiImpl and receives the activity as its view. Picked province and city
 * codes are kept in fields next to the displayed titles.
 */
package com.elvera.mbanking.view.changePersonalData.officeAddress

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.elvera.mbanking.R
import com.elvera.mbanking.activity.SuccessNonPaymentActivity
import com.elvera.mbanking.customview.MNCBankToolbar
import com.elvera.mbanking.customview.MncBankEditText
import com.elvera.mbanking.model.SuccessNonPaymentModel
import app.util2.handleActivityError
import app.util2.showErrorToast
import app.ui.listener.BaseViewBindingActivity
import app.network.parse.group2.ProfileApiImpl
import com.elvera.mbanking.databinding.ActivityOfficeAddressBinding as RegistrationFormBinding
import app.format.enable
import app.changedata.officeaddress.OfficeAddressBackHandler
import app.changedata.officeaddress.OfficeAddressCityListener
import app.changedata.officeaddress.OfficeAddressPhoneListener
import app.changedata.officeaddress.OfficeAddressPostalListener
import app.changedata.officeaddress.OfficeAddressProvinceListener
import app.changedata.officeaddress.OfficeAddressView
import app.changedata.officeaddress.OfficeSaveClickListener
import app.changedata.officeaddress.OfficeSubmitClickListener
import app.changedata.officeaddress.OfficeUpdateClickListener
import api.model.MasterDataModel
import app.card.response.ChangePersonalDataResponse
import app.address.AddressPresenter
import app.address.AddressView
import app.ui.sheet.SelectionBottomSheet
import app.util3.RealmHelper

class OfficeAddressActivity : BaseViewBindingActivity<RegistrationFormBinding>(),
    OfficeAddressView {
    /**
     * Lazy, so the presenter and its Realm are created only on first access rather than when the
     * activity is constructed.
     */
    val viewModel: AddressView by lazy {
        AddressPresenter(
            ProfileApiImpl(
                RealmHelper(RealmHelper.openRealm(this))
            ),
            this
        )
    }

    /**
     * Holds the "card_number_selected" intent extra, or an empty string when that extra is absent.
     */
    var selectedCardNumber: String = ""
    /**
     * Empty until a province is picked in showProvinces; afterwards it holds the chosen option's
     * code.
     */
    var selectedProvinceCode: String = ""
    /**
     * Empty until a city is picked in showCities; afterwards it holds the chosen option's code.
     */
    var selectedCityCode: String = ""


    override fun createBinding(): RegistrationFormBinding {
        // Inflated with no parent and not attached, so the view is handed whole to bind and gets
        // no layout params from a parent.
        val view: View = layoutInflater.inflate(R.layout.activity_office_address, null, false)
        // Bind each required view; the first one missing from the layout is reported
        var missingId = R.id.cityTextView
        val cityTextView = view.findViewById<TextView>(R.id.cityTextView)
        if (cityTextView != null) {
            missingId = R.id.cityTitleTextView
            val cityTitleTextView = view.findViewById<TextView>(R.id.cityTitleTextView)
            if (cityTitleTextView != null) {
                missingId = R.id.newOfficeAddressInputLayout
                val newOfficeAddressInputLayout =
                    view.findViewById<MncBankEditText>(R.id.newOfficeAddressInputLayout)
                if (newOfficeAddressInputLayout != null) {
                    missingId = R.id.officeAddressChangePersonalDataToolbar
                    val officeAddressChangePersonalDataToolbar =
                        view.findViewById<MNCBankToolbar>(R.id.officeAddressChangePersonalDataToolbar)
                    if (officeAddressChangePersonalDataToolbar != null) {
                        missingId = R.id.officeAddressMessageTextView
                        val officeAddressMessageTextView =
                            view.findViewById<TextView>(R.id.officeAddressMessageTextView)
                        if (officeAddressMessageTextView != null) {
                            missingId = R.id.officeAddressTitleTextView
                            val officeAddressTitleTextView =
                                view.findViewById<TextView>(R.id.officeAddressTitleTextView)
                            if (officeAddressTitleTextView != null) {
                                missingId = R.id.officeNameInputLayout
                                val officeNameInputLayout =
                                    view.findViewById<MncBankEditText>(R.id.officeNameInputLayout)
                                if (officeNameInputLayout != null) {
                                    missingId = R.id.phoneNumberInputLayout
                                    val phoneNumberInputLayout =
                                        view.findViewById<MncBankEditText>(R.id.phoneNumberInputLayout)
                                    if (phoneNumberInputLayout != null) {
                                        missingId = R.id.postalCodeInputLayout
                                        val postalCodeInputLayout =
                                            view.findViewById<MncBankEditText>(R.id.postalCodeInputLayout)
                                        if (postalCodeInputLayout != null) {
                                            missingId = R.id.provinceTextView
                                            val provinceTextView =
                                                view.findViewById<TextView>(R.id.provinceTextView)
                                            if (provinceTextView != null) {
                                                missingId = R.id.provinceTitleTextView
                                                val provinceTitleTextView =
                                                    view.findViewById<TextView>(R.id.provinceTitleTextView)
                                                if (provinceTitleTextView != null) {
                                                    missingId = R.id.submitButton
                                                    val submitButton =
                                                        view.findViewById<Button>(R.id.submitButton)
                                                    if (submitButton != null) {
                                                        // Reached only when all twelve lookups returned a
                                                        // view; any null ends the chain with missingId
                                                        // naming that view.
                                                        return RegistrationFormBinding.bind(view)
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if cityTextView exists but cityTitleTextView does not, missingId was
        // already moved to R.id.cityTitleTextView, so the message names that resource.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun initViews(savedInstanceState: Bundle?) {
        selectedCardNumber = intent.getStringExtra("card_number_selected") ?: ""
        // Office name and new address share one regex filter taken from the same string resource.
        binding.officeNameInputLayout.setRegexFilter(getString(R.string.name_regex))
        binding.newOfficeAddressInputLayout.setRegexFilter(getString(R.string.name_regex))
    }

    override fun initListeners() {
        binding.submitButton.setOnClickListener(
            OfficeSubmitClickListener(
                this
            )
        )

        binding.officeAddressChangePersonalDataToolbar.onBackListener =
            OfficeAddressBackHandler(
                activity = this
            )


        // Tapping the province field runs OfficeSaveClickListener and tapping the city field runs
        // OfficeUpdateClickListener; each gets this activity.
        binding.provinceTextView.setOnClickListener(
            OfficeSaveClickListener(
                this
            )
        )

        binding.cityTextView.setOnClickListener(
            OfficeUpdateClickListener(
                this
            )
        )

        // Text listeners sit on the four typed fields; with the two picker fields they are the
        // inputs checked by updateSubmitButtonState.
        binding.officeNameInputLayout.setInputTextListener(
            OfficeAddressCityListener(
                activity = this
            )
        )

        binding.newOfficeAddressInputLayout.setInputTextListener(
            OfficeAddressProvinceListener(
                activity = this
            )
        )

        binding.postalCodeInputLayout.setInputTextListener(
            OfficeAddressPostalListener(
                activity = this
            )
        )

        binding.phoneNumberInputLayout.setInputTextListener(
            OfficeAddressPhoneListener(
                activity = this
            )
        )
    }

    fun updateSubmitButtonState() {
        // The two picker fields are checked first; if either is empty, the typed fields are not
        // examined at all.
        val areTextViewsValid = listOf(binding.provinceTextView, binding.cityTextView)
            .all { it.text.isNullOrEmpty().not() }

        // Example: province "A", city empty gives areTextViewsValid false, so this is false
        // without reading the four inputs and the button is disabled.
        val areEditTextsValid = if (areTextViewsValid) {
            listOf(
                binding.officeNameInputLayout,
                binding.newOfficeAddressInputLayout,
                binding.postalCodeInputLayout,
                binding.phoneNumberInputLayout
            ).all { it.getInputText().isEmpty().not() }
        } else {
            false
        }

        // The enabled state and the background both follow the same flag, so a disabled button
        // always shows the button_opacity drawable.
        val buttonDrawable = if (areEditTextsValid) {
            R.drawable.button
        } else {
            R.drawable.button_opacity
        }

        binding.submitButton.apply {
            isEnabled = areEditTextsValid
            setBackgroundResource(buttonDrawable)
        }
    }

    override fun showSuccess() {
        // Title, body and button label all come from string resources; no data from the response
        // is shown here.
        val successNonPaymentModel = SuccessNonPaymentModel(
            getString(R.string.success_self_service_cc_title),
            getString(R.string.success_self_service_cc_body),
            getString(R.string.ok)
        )

        val intent = Intent(this, SuccessNonPaymentActivity::class.java).apply {
            putExtra("extra_success_non_payment", successNonPaymentModel)
            // The flag is always false from this screen, and this activity is not finished after
            // the launch.
            putExtra("extra_success_non_payment_flag", false)
        }

        startActivity(intent)
    }

    override fun showError(e: Throwable) {
        // All failures are passed with the shared tools to handleActivityError.
        handleActivityError(tools, e)
    }

    override fun hideLoading() {
        // Dismisses only when a dialog is up, so a call with no dialog showing does nothing.
        if (tools.isDialogShowing()) {
            tools.dismissDialog()
        }
    }

    override fun showLoading() {
        tools.showLoading(this)
    }

    override fun showData(item: ChangePersonalDataResponse) {
        // The response message is shown through showErrorToast, and this path does not open the
        // success screen.
        showErrorToast(tools, item.message)
    }

    override fun onDestroy() {
        // The presenter is cleared before super.onDestroy runs.
        viewModel.clear()
        super.onDestroy()
    }

    override fun showCities(
        cityList: List<MasterDataModel>
    ) {
        // Declared as a nullable var first so the listener object below can refer to the sheet
        // that is being built in the same statement.
        var selectionBottomSheet: SelectionBottomSheet? = null

        selectionBottomSheet = SelectionBottomSheet(
            title = getString(R.string.city),
            options = cityList,
            listener = object : SelectionBottomSheet.SelectionListener {

                override fun onOptionSelected(result: MasterDataModel) {
                    binding.cityTextView.text = result.title
                    // A null code throws NullPointerException here, before the button state is
                    // refreshed or the sheet is dismissed.
                    selectedCityCode = result.code!!
                    // Rechecks the button because a city is now shown, which may complete the
                    // required set.
                    updateSubmitButtonState()
                    selectionBottomSheet?.dismiss()
                }

                override fun onClose() {
                    // Closing only dismisses the sheet; the city text and selectedCityCode keep
                    // their earlier values.
                    selectionBottomSheet?.dismiss()
                }
            }
        )

        selectionBottomSheet.show(
            supportFragmentManager,
            selectionBottomSheet.tag
        )
    }


    override fun showProvinces(
        provinceList: List<MasterDataModel>
    ) {
        var selectionBottomSheet: SelectionBottomSheet? = null

        selectionBottomSheet = SelectionBottomSheet(
            title = getString(R.string.province),
            options = provinceList,
            listener = object : SelectionBottomSheet.SelectionListener {

                override fun onOptionSelected(result: MasterDataModel) {
                    binding.provinceTextView.text = result.title
                    // A null code throws NullPointerException before the city field is enabled.
                    selectedProvinceCode = result.code!!
                    // The city field becomes usable only once a province has been picked.
                    binding.cityTextView.enable()
                    selectionBottomSheet?.dismiss()

                    // A city shown from an earlier province is cleared so it cannot be submitted
                    // with the new province.
                    if (binding.cityTextView.text.isNotEmpty()) {
                        listOf(binding.cityTextView)
                            .forEach {
                                it.text = ""
                            }
                        // Called only when a city was cleared: with the city empty the button is
                        // disabled, and if the city was already empty the button was already
                        // disabled.
                        updateSubmitButtonState()
                    }
                }

                override fun onClose() {
                    // Closing only dismisses the sheet; the province and the city stay as they
                    // were.
                    selectionBottomSheet?.dismiss()
                }
            }
        )

        selectionBottomSheet.show(
            supportFragmentManager,
            selectionBottomSheet.tag
        )
    }

    companion object {
        const val DEFAULT_INT_VALUE = 0
    }
}
