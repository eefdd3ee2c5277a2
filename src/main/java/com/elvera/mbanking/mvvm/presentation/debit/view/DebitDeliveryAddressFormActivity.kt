/*
 * Form screen for entering a debit-card delivery address, or for viewing one before deleting it.
 * initViews reads the intent: with extra_is_new_address false it fills all nine fields from the
 * passed DebitCardAddressModel, locks the fields and relabels the button for deletion; otherwise
 * the form starts empty and editable. The province, city, district and sub-district ids are kept
 * in this activity and read by SubmitClickHandler. OptionSelectedHandler receives picker choices,
 * and updateSubmitEnabled recomputes a filled-in flag when a typed field changes.
 */
package com.elvera.mbanking.mvvm.presentation.debit.view

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import app.debit.card.listeners.CityClickListener
import app.debit.card.listeners.CollectDataCoroutine
import app.debit.card.listeners.DistrictClickListener
import app.debit.card.listeners.ProvinceClickListener
import app.debit.card.listeners.SubDistrictClickListener
import app.debit.card.listeners.ToolbarBackListener
import app.debit.model.DebitCardAddressModel
import app.debit.viewmodel.DebitCardViewModel
import app.format.setClickListener
import app.model.AccountDetail
import app.model.GeneralOptionModel
import com.elvera.mbanking.databinding.LinearFormToolbarBinding
import app.ui.listener.BaseViewBindingActivity
import app.util3.RealmHelper
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCNewEditText
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class DebitDeliveryAddressFormActivity : BaseViewBindingActivity<LinearFormToolbarBinding>() {
    val viewModel: DebitCardViewModel by viewModel()
    val prefs: RealmHelper by inject()

    /**
     * Read from sessionManager.accountJson (the account the card is for, as the other card screens
     * read it; selectedAccountJson is set by nothing) on first access only; SubmitClickHandler
     * triggers it when building a create request.
     */
    val selectedAccountModel by lazy {
        com.google.gson.Gson().fromJson(sessionManager.accountJson, AccountDetail::class.java) as AccountDetail
    }

    var provinceOptions: List<GeneralOptionModel> = emptyList()
    var cityOptions: List<GeneralOptionModel> = emptyList()
    var districtOptions: List<GeneralOptionModel> = emptyList()
    var subDistrictOptions: List<GeneralOptionModel> = emptyList()
    var selectedAddress: DebitCardAddressModel? = null

    /**
     * Region ids sent with a create request by SubmitClickHandler; empty until set, and in edit
     * mode copied from the model with null turned into an empty string.
     */
    var provinceId: String = ""
    var cityId: String = ""
    var districtId: String = ""
    var subDistrictId: String = ""

    override fun createBinding(): LinearFormToolbarBinding = LinearFormToolbarBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        // A missing extra counts as true, so the screen opens in new-address mode by default.
        val isNewAddress = intent.getBooleanExtra(
            "extra_is_new_address",
            true
        )
        if (!isNewAddress) {
            // From API 33 the typed overload is used; older versions use the deprecated call with
            // a safe cast, so an extra of another type gives null and leaves the fields blank.
            val model = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                intent.getParcelableExtra(
                    "extra_data_address",
                    DebitCardAddressModel::class.java
                )
            } else {
                @Suppress("DEPRECATION")
                intent.getParcelableExtra<Parcelable>("extra_data_address") as? DebitCardAddressModel
            }
            model?.let {
                selectedAddress = it
                binding.editText.setText(it.addressLabel)
                binding.textArea.setText(it.address)
                binding.fifthEditText.setText(it.titleProvince)
                binding.secondEditText.setText(it.titleCity)
                binding.thirdEditText.setText(it.titleDistrict)
                binding.eighthEditText.setText(it.titleSubDistrict)
                binding.fourthEditText.setText(it.postalCode)
                binding.sixthEditText.setText(it.addressRt)
                binding.seventhEditText.setText(it.addressRw)
                provinceId = it.addressProvinceId.orEmpty()
                cityId = it.addressCityId.orEmpty()
                districtId = it.addressDistrictId.orEmpty()
                subDistrictId = it.addressSubDistrictId.orEmpty()
            }
            // Edit mode locks the fields and switches the button label even when no model was
            // found; SubmitClickHandler chooses the delete path or the create path by this label
            // text.
            setFieldsEnabled(false)
            updateSubmitEnabled()
            binding.button.text = getString(R.string.delete_address)
        }
        // The collector runs in lifecycleScope, so it is cancelled when the activity is destroyed.
        lifecycleScope.launch(block = CollectDataCoroutine(this, binding))
    }

    /**
     * Toggles the inner input of each of the eight single-line fields and the address text area,
     * whose input is reached through textAreaBinding instead.
     */
    fun setFieldsEnabled(enabled: Boolean) {
        binding.apply {
            listOf(
                editText, sixthEditText, seventhEditText, fifthEditText, secondEditText,
                thirdEditText, eighthEditText, fourthEditText
            ).forEach { it.binding.edtFieldBody.isEnabled = enabled }
            textArea.textAreaBinding.edtFieldBody.isEnabled = enabled
        }
    }

    /**
     * Required fields are the label, the four region pickers, the postal code and the address
     * text; RT and RW are not checked. The result goes to viewModel.loadingFlow. Example: with
     * every listed field filled but the postal code blank, firstOrNull returns that field, the
     * null comparison fails and false is published.
     */
    fun updateSubmitEnabled() {
        val list = listOf(
            binding.editText,
            binding.fifthEditText,
            binding.secondEditText,
            binding.thirdEditText,
            binding.eighthEditText,
            binding.fourthEditText
        )
        // Submit is enabled only when no field is blank and the address is filled in
        val allFilled = list.firstOrNull {
            it.text.isBlank()
        } == null && binding.textArea.text.isBlank().not()
        viewModel.loadingFlow.value = allFilled
    }

    /**
     * A null list is shown as an empty sheet, and a selection goes to an OptionSelectedHandler
     * bound to the same field.
     */
    fun showOptionPicker(
        title: String,
        label: String,
        mnc: MNCNewEditText,
        placeholder: String,
        options: List<GeneralOptionModel>?
    ) {
        mnc.showOptionSheet(
            title,
            label,
            placeholder,
            options.orEmpty(),
            OptionSelectedHandler(mnc, this@DebitDeliveryAddressFormActivity)
        )
    }

    override fun initListeners() {
        binding.toolbar.setOnToolbarDrawableStartClick(ToolbarBackListener(this))
        // Only the label, address and postal-code fields recompute the flag on typing; the picker
        // fields get click callbacks instead.
        binding.editText.setOnTextChangeListener { updateSubmitEnabled() }
        binding.textArea.setOnTextChangeListener { updateSubmitEnabled() }
        binding.fourthEditText.setOnTextChangeListener { updateSubmitEnabled() }
        binding.fifthEditText.setOnEditTextClickCallback(
            ProvinceClickListener(this@DebitDeliveryAddressFormActivity, binding))
        binding.secondEditText.setOnEditTextClickCallback(
            CityClickListener(this@DebitDeliveryAddressFormActivity, binding))
        binding.thirdEditText.setOnEditTextClickCallback(
            DistrictClickListener(this@DebitDeliveryAddressFormActivity, binding))
        binding.eighthEditText.setOnEditTextClickCallback(
            SubDistrictClickListener(this@DebitDeliveryAddressFormActivity, binding))
        binding.button.setClickListener(
            action = SubmitClickHandler(binding, this@DebitDeliveryAddressFormActivity)
        )
    }
}
