/*
 * Runs a screen where the user picks a province, city, district and sub-district from bottom
 * sheets, fills three inputs and two edit texts, and submits. The four show…List callbacks each
 * open a sheet over a list. Each pick writes the item's title to a label and its code to a field,
 * enables the next label and empties any later labels that already held text. The cascade goes
 * labelText3, then labelText1, labelText2 and labelText4. clearTexts and updateSubmitButton keep
 * the submit button in step with the fields. The presenter is built lazily and cleared in
 * onDestroy, and loading and error callbacks go through the shared tools object.
 */
package com.elvera.mbanking.view.changePersonalData.homeAddress

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import app.address.AddressPresenter
import app.address.AddressView
import app.card.response.ChangePersonalDataResponse
import app.changedata.homeaddress.HomeAddressBackAction
import app.changedata.homeaddress.HomeAddressErrorLambda
import app.changedata.homeaddress.HomeAddressRetryLambda
import app.changedata.homeaddress.HomeAddressSuccessLambda
import app.changedata.homeaddress.HomeAddressView
import app.changedata.homeaddress.HomeEditClickListener
import app.changedata.homeaddress.HomeResetClickListener
import app.changedata.homeaddress.HomeSaveClickListener
import app.changedata.homeaddress.HomeSubmitClickListener
import app.changedata.homeaddress.HomeUpdateClickListener
import app.format.disable
import app.format.enable
import app.network.parse.group2.ProfileApiImpl
import app.ui.binding.BankTransferBinding
import app.ui.listener.BaseViewBindingActivity
import app.ui.sheet.OnboardingSheet
import app.ui.sheet.SelectionBottomSheet
import app.util2.handleActivityError
import app.util2.showErrorToast
import app.util3.RealmHelper
import api.model.MasterDataModel
import api.model.SubDistrictModel
import com.elvera.mbanking.R
import com.elvera.mbanking.activity.SuccessNonPaymentActivity
import com.elvera.mbanking.customview.MNCBankToolbar
import com.elvera.mbanking.customview.MncBankEditText
import com.elvera.mbanking.model.SuccessNonPaymentModel

/**
 * Implements HomeAddressView on the binding from createBinding, which every other method casts to
 * BankTransferBinding; the cast holds because createBinding returns only that type or throws.
 */
class HomeAddressActivity : BaseViewBindingActivity<ViewBinding>(), HomeAddressView {
    /**
     * Set from the card_number_selected intent extra in initViews; stays empty when the extra is
     * absent.
     */
    var cardNumber: String = ""
    /**
     * The four code fields hold the code of the last item picked in the matching sheet; emptying a
     * label's text does not change them.
     */
    var provinceCode: String = ""
    var cityCode: String = ""
    var districtCode: String = ""
    var subDistrictCode: String = ""

    /**
     * Built on the first read of value: opens a Realm for this activity, wraps it in RealmHelper
     * and ProfileApiImpl, and passes this activity as the presenter's view; later reads reuse the
     * same instance.
     */
    val addressPresenterLazy: Lazy<AddressView> = lazy {
        AddressPresenter(ProfileApiImpl(RealmHelper(RealmHelper.openRealm(this))), this)
    }

    /**
     * Opens the sheet titled with R.string.district; a pick sets labelText2 and districtCode,
     * enables labelText4, and empties labelText4 if it already showed a sub-district, so an
     * earlier sub-district cannot stay under a new district.
     */
    override fun showProvinceList(districtList: List<MasterDataModel>) {
        // Declared before construction so the listener can capture it; the assignment finishes
        // before any callback runs, so sheet?.dismiss() reaches the shown sheet.
        var sheet : SelectionBottomSheet? = null
        sheet = SelectionBottomSheet(getString(R.string.district), districtList, object : SelectionBottomSheet.SelectionListener {
            override fun onOptionSelected(result: MasterDataModel) {
                with(binding as BankTransferBinding) {
                    labelText2.text = result.title
                    // A null code throws NullPointerException here, after the title is already
                    // written but before the next label is enabled or the sheet dismissed.
                    districtCode = result.code!!
                    labelText4.enable()
                    sheet?.dismiss()

                    if (labelText4.text.isNotEmpty()) {
                        clearTexts(listOf(labelText4))
                    }
                }

            }

            override fun onClose() {
                sheet?.dismiss()
            }

        })

        sheet.show(supportFragmentManager, sheet.tag)
    }

    /**
     * Opens the sub-district sheet, the last step; a pick sets labelText4 and subDistrictCode and
     * clears nothing, because no label depends on it.
     */
    override fun showCityList(subDistrictList: List<SubDistrictModel>) {
        var sheet : OnboardingSheet? = null
        sheet = OnboardingSheet(getString(R.string.sub_district), subDistrictList, object : OnboardingSheet.OnboardingListener {
            override fun onItemSelected(result: SubDistrictModel) {
                with(binding as BankTransferBinding) {
                    labelText4.text = result.title
                    subDistrictCode = result.code!!
                    // The postal input follows the chosen sub-district by taking the item's zip.
                    input3.setInputText(result.zip)
                    sheet?.dismiss()
                }
            }

            override fun onClose() {
                sheet?.dismiss()
            }

        })

        sheet.show(supportFragmentManager, sheet.tag)
    }

    /**
     * Opens the province sheet, the first step. After a pick labelText1 is enabled; if it already
     * showed a city, the city, district and sub-district labels are emptied and the last two
     * disabled. Example: with all four labels filled, choosing a new province leaves only
     * labelText3 filled and labelText1 as the one label enabled for the next pick.
     */
    override fun showDistrictList(provinceList: List<MasterDataModel>) {
        var sheet : SelectionBottomSheet? = null
        sheet = SelectionBottomSheet(getString(R.string.province), provinceList, object : SelectionBottomSheet.SelectionListener {
            override fun onOptionSelected(result: MasterDataModel) {
                with(binding as BankTransferBinding) {
                    labelText3.text = result.title
                    provinceCode = result.code!!
                    labelText1.enable()
                    sheet?.dismiss()

                    if (labelText1.text.isNotEmpty()) {
                        clearTexts(listOf(labelText1, labelText2, labelText4))
                        disableViews(listOf(labelText2, labelText4))
                    }
                }
            }

            override fun onClose() {
                sheet?.dismiss()
            }

        })

        sheet.show(supportFragmentManager, sheet.tag)
    }

    /**
     * Opens the city sheet; a pick enables labelText2 and, when a district was already shown,
     * empties the district and sub-district labels and disables the sub-district one.
     */
    override fun showSubDistrictList(cityList: List<MasterDataModel>) {
        var sheet : SelectionBottomSheet? = null
        sheet = SelectionBottomSheet(getString(R.string.city), cityList, object : SelectionBottomSheet.SelectionListener {
            override fun onOptionSelected(result: MasterDataModel) {
                with(binding as BankTransferBinding) {
                    labelText1.text = result.title
                    cityCode = result.code!!
                    labelText2.enable()
                    sheet?.dismiss()

                    if (labelText2.text.isNotEmpty()) {
                        clearTexts(listOf(labelText2, labelText4))
                        disableViews(listOf(labelText4))
                    }
                }
            }

            override fun onClose() {
                sheet?.dismiss()
            }

        })

        sheet.show(supportFragmentManager, sheet.tag)
    }

    /**
     * Passes the title, body and button text plus a false flag to SuccessNonPaymentActivity; this
     * activity is not finished here.
     */
    override fun showSuccess() {
        val successNonPaymentModel = SuccessNonPaymentModel(
            getString(R.string.success_self_service_cc_title),
            getString(R.string.success_self_service_cc_body),
            getString(R.string.ok)
        )


        Intent(this, SuccessNonPaymentActivity::class.java).apply {
            putExtra("extra_success_non_payment", successNonPaymentModel)
            putExtra("extra_success_non_payment_flag", false)
            startActivity(this)
        }
    }

    // Binds the layout's views in order and fails on the first one that is missing
    override fun createBinding(): ViewBinding {
        // Inflated with no parent, so the root's layout params are not resolved against a
        // container; the root must be a LinearLayout for the cast in the return.
        val view = layoutInflater.inflate(R.layout.activity_home_address, null, false)
        // missingId is set to each id just before it is looked up, so when a lookup returns null
        // and the nesting falls through, it names that view. Example: if every view up to
        // rwTitleTextView exists but subDistrictTextView does not, missingId is
        // R.id.subDistrictTextView when control reaches the throw.
        var missingId = R.id.cityTextView
        val cityTextView = view.findViewById<TextView>(R.id.cityTextView)
        if (cityTextView != null) {
            missingId = R.id.cityTitleTextView
            val cityTitleTextView = view.findViewById<TextView>(R.id.cityTitleTextView)
            if (cityTitleTextView != null) {
                missingId = R.id.districtTextView
                val districtTextView = view.findViewById<TextView>(R.id.districtTextView)
                if (districtTextView != null) {
                    missingId = R.id.districtTitleTextView
                    val districtTitleTextView = view.findViewById<TextView>(R.id.districtTitleTextView)
                    if (districtTitleTextView != null) {
                        missingId = R.id.homeAddressChangePersonalDataToolbar
                        val toolbar = view.findViewById<MNCBankToolbar>(R.id.homeAddressChangePersonalDataToolbar)
                        if (toolbar != null) {
                            missingId = R.id.homeAddressMessageTextView
                            val homeAddressMessageTextView = view.findViewById<TextView>(R.id.homeAddressMessageTextView)
                            if (homeAddressMessageTextView != null) {
                                missingId = R.id.homeAddressTitleTextView
                                val homeAddressTitleTextView = view.findViewById<TextView>(R.id.homeAddressTitleTextView)
                                if (homeAddressTitleTextView != null) {
                                    missingId = R.id.newHomeAddressInputLayout
                                    val newHomeAddressInputLayout = view.findViewById<MncBankEditText>(R.id.newHomeAddressInputLayout)
                                    if (newHomeAddressInputLayout != null) {
                                        missingId = R.id.phoneNumberInputLayout
                                        val phoneNumberInputLayout = view.findViewById<MncBankEditText>(R.id.phoneNumberInputLayout)
                                        if (phoneNumberInputLayout != null) {
                                            missingId = R.id.postalCodeInputLayout
                                            val postalCodeInputLayout = view.findViewById<MncBankEditText>(R.id.postalCodeInputLayout)
                                            if (postalCodeInputLayout != null) {
                                                missingId = R.id.provinceTextView
                                                val provinceTextView = view.findViewById<TextView>(R.id.provinceTextView)
                                                if (provinceTextView != null) {
                                                    missingId = R.id.provinceTitleTextView
                                                    val provinceTitleTextView = view.findViewById<TextView>(R.id.provinceTitleTextView)
                                                    if (provinceTitleTextView != null) {
                                                        missingId = R.id.rtEditText
                                                        val rtEditText = view.findViewById<EditText>(R.id.rtEditText)
                                                        if (rtEditText != null) {
                                                            missingId = R.id.rtTitleTextView
                                                            val rtTitleTextView = view.findViewById<TextView>(R.id.rtTitleTextView)
                                                            if (rtTitleTextView != null) {
                                                                missingId = R.id.rwEditText
                                                                val rwEditText = view.findViewById<EditText>(R.id.rwEditText)
                                                                if (rwEditText != null) {
                                                                    missingId = R.id.rwTitleTextView
                                                                    val rwTitleTextView = view.findViewById<TextView>(R.id.rwTitleTextView)
                                                                    if (rwTitleTextView != null) {
                                                                        missingId = R.id.subDistrictTextView
                                                                        val subDistrictTextView = view.findViewById<TextView>(R.id.subDistrictTextView)
                                                                        if (subDistrictTextView != null) {
                                                                            missingId = R.id.subDistrictTitleTextView
                                                                            val subDistrictTitleTextView = view.findViewById<TextView>(R.id.subDistrictTitleTextView)
                                                                            if (subDistrictTitleTextView != null) {
                                                                                missingId = R.id.submitButton
                                                                                val submitButton = view.findViewById<Button>(R.id.submitButton)
                                                                                if (submitButton != null) {
                                                                                    // Arguments are positional, so this order decides
                                                                                    // which found view backs each binding property; the
                                                                                    // root cast throws ClassCastException if the layout
                                                                                    // root is another view type.
                                                                                    return BankTransferBinding(
                                                                                        view as LinearLayout, cityTextView, cityTitleTextView,
                                                                                        districtTextView, districtTitleTextView, toolbar,
                                                                                        homeAddressMessageTextView, homeAddressTitleTextView,
                                                                                        newHomeAddressInputLayout, phoneNumberInputLayout,
                                                                                        postalCodeInputLayout, provinceTextView, provinceTitleTextView,
                                                                                        rtEditText, rtTitleTextView, rwEditText, rwTitleTextView,
                                                                                        subDistrictTextView, subDistrictTitleTextView, submitButton
                                                                                    )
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
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the id into its
        // package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // orEmpty turns a missing extra into an empty string instead of null.
        cardNumber = intent.getStringExtra("card_number_selected").orEmpty()
        (binding as BankTransferBinding).input1.setRegexFilter(resources.getString(R.string.name_regex))
    }

    /**
     * Each listener is given this activity as its only argument and is attached to the label or
     * input named on its line.
     */
    override fun initListeners() {
        with(binding as BankTransferBinding) {
            submitButton.setOnClickListener(HomeSubmitClickListener(this@HomeAddressActivity))
            toolbar.onBackListener = HomeAddressBackAction(this@HomeAddressActivity)
            labelText3.setOnClickListener(HomeResetClickListener(this@HomeAddressActivity))
            labelText1.setOnClickListener(HomeUpdateClickListener(this@HomeAddressActivity))
            labelText2.setOnClickListener(HomeEditClickListener(this@HomeAddressActivity))
            labelText4.setOnClickListener(HomeSaveClickListener(this@HomeAddressActivity))

            input1.setInputTextListener(HomeAddressSuccessLambda(this@HomeAddressActivity))

            input3.setInputTextListener(HomeAddressErrorLambda(this@HomeAddressActivity))

            input2.setInputTextListener(HomeAddressRetryLambda(this@HomeAddressActivity))
        }
    }

    /**
     * True only when all six labels and edit texts have text and all three inputs are non-empty;
     * the inputs are checked only after the first group passes. Example: with every field filled
     * except editText2, enableSubmitButton is false, the button is disabled and gets
     * button_opacity.
     */
    fun updateSubmitButton() {
        val enableSubmitButton: Boolean

        with(binding as BankTransferBinding) {
            enableSubmitButton = if (arrayOf(
                    labelText3,
                    labelText1,
                    labelText2,
                    labelText4,
                    editText1,
                    editText2
                ).all { !it.text.isNullOrEmpty() }
            ) {
                arrayOf(input1, input3, input2).all { it.getInputText().isNotEmpty() }
            } else {
                false
            }

            // Enabled state and background are set together, so the dimmed drawable always goes
            // with a disabled button.
            submitButton.isEnabled = enableSubmitButton
            val drawableId: Int

            if (enableSubmitButton) {
                drawableId = R.drawable.button
            } else {
                drawableId = R.drawable.button_opacity
            }

            submitButton.setBackgroundResource(drawableId)
        }

    }


    /**
     * Reading value builds the presenter on the first call from whichever caller reaches it first.
     */
    fun addressView(): AddressView = addressPresenterLazy.value

    /**
     * Error display and handling are delegated along with the shared tools object.
     */
    override fun showError(e: Throwable) {
        handleActivityError(tools, e)
    }

    override fun hideLoading() {
        // Dismisses only when a dialog is showing, so calling hideLoading without a prior
        // showLoading does nothing.
        if (tools.isDialogShowing) {
            tools.dismissDialog()
        }
    }

    override fun showLoading() {
        tools.showLoading(this)
    }

    override fun onDestroy() {
        // Clears the presenter before the base class tears the activity down.
        addressView().clear()

        super.onDestroy()
    }

    /**
     * The response message is shown through showErrorToast; the success screen comes only from
     * showSuccess.
     */
    override fun showData(item: ChangePersonalDataResponse) {
        this.showErrorToast(tools, item.message)
    }

    companion object {
        const val INITIAL_ZERO = 0

        /**
         * Private extension in the companion, so only this class calls it; emptying labels then
         * recomputes the submit button, which turns it off because those labels are now empty.
         */
        private fun HomeAddressActivity.clearTexts(views: List<TextView>) {
            views.forEach {
                it.text = ""
            }
            updateSubmitButton()
        }

        /**
         * Calls disable on each view without touching the submit button; at both call sites
         * clearTexts has already updated it.
         */
        private fun HomeAddressActivity.disableViews(views: List<TextView>) {
            views.forEach {
                it.disable()
            }
        }
    }
}
