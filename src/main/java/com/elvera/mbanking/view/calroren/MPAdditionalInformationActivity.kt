/*
 * Collects extra registration details: it reads a CalroRenModel from the launching intent,
 * prefills gender, address and subdistrict from it, and offers occupations in a bottom sheet
 * sorted by title. Taps and text edits are handed to listener objects built with this activity.
 * updateSubmitButton recomputes the Next button from the two text inputs and the gender and
 * occupation labels. Of the view-model's result callbacks, only loading, error, message and
 * category callbacks act here. The view-model is stopped on each pause and destroyed with the
 * activity.
 */
package com.elvera.mbanking.view.calroren

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.EditText
import com.elvera.mbanking.R
import com.elvera.mbanking.view.calroren.model.CalroRenModel
import org.koin.android.ext.android.getKoin
import app.feature.listener.RequestStatus
import app.format.setClickListener
import app.motion.pay.callback.CalroRenView
import com.elvera.mbanking.databinding.AdditionalInformationBinding
import app.ui.listener.BaseViewBindingActivity
import app.ui.sheet.CalroRenBottomSheet
import app.util2.addInputFilter
import app.util2.handleActivityError
import app.util2.showErrorToast
import app.view.calroren.AdditionalInfoBackListener
import app.view.calroren.AdditionalInfoFirstTextListener
import app.view.calroren.AdditionalInfoGenderClickListener
import app.view.calroren.AdditionalInfoHomeClickListener
import app.view.calroren.AdditionalInfoLanguageToggleListener
import app.view.calroren.AdditionalInfoNextListener
import app.view.calroren.AdditionalInfoSecondTextListener
import app.view.calroren.CalroRenResultView
import calroren.response.LinkStatusModel
import calroren.response.OccupationModel
import calroren.response.RegistrationModel
import calroren.response.UserDataModel
import api.model.MasterDataModel

class MPAdditionalInformationActivity : BaseViewBindingActivity<AdditionalInformationBinding>(), CalroRenResultView {

    // Resolved from the dependency container with this activity as its parameter
    val viewModel: CalroRenView by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        this.getKoin().get(CalroRenView::class, null) { org.koin.core.parameter.parametersOf(this) }
    }

    /**
     * Null when the extra is absent or not a CalroRenModel; genderCode and occupationCode are
     * written into this same instance.
     */
    @JvmField var userModel: CalroRenModel? = null

    override fun setLoading(isLoading: Boolean) {
        if(isLoading) tools.showLoading(this) else tools.dismissDialog()
    }

    /**
     * Header, summary and result callbacks have no use on this screen and are left empty.
     */
    override fun showHeader(data: RegistrationModel) {}

    override fun showSummary(data: LinkStatusModel) {}

    override fun showResult(data: UserDataModel) {}

    override fun createBinding() = AdditionalInformationBinding.inflate(layoutInflater)

    override fun initViews(savedInstanceState: Bundle?) {
        // From API 33 the typed overload is used; older releases fall back to the deprecated one
        // with a safe cast, which yields null on a type mismatch.
        userModel = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            this.intent.getParcelableExtra("extra_data_user", CalroRenModel::class.java)
        } else {
            @Suppress("DEPRECATION")
            this.intent.getParcelableExtra<Parcelable>("extra_data_user") as? CalroRenModel
        }

        // With no model, nothing is prefilled and the fields start empty.
        userModel?.let {
            // An empty gender leaves both label and genderCode untouched; "M" maps to the male
            // label and "MALE", while any other value, such as "F" or "X", maps to the female
            // label and "FEMALE".
            if(it.gender.isNotEmpty()) {
                it.genderCode = if(it.gender == "M") {
                    binding.tvGender.text = getString(R.string.male)
                    "MALE"
                } else {
                    binding.tvGender.text = getString(R.string.female)
                    "FEMALE"
                }
            }
            binding.edtAddress.setInputText(it.address)
            binding.edtSubdistrict.setInputText(it.subDistrict)
        }
    }

    override fun initListeners() {
        binding.mpAdditionalInfoToolbar.onBackListener = AdditionalInfoBackListener(this)
        binding.mpAdditionalInfoToolbar.setOnCloseButtonListener(AdditionalInfoHomeClickListener(this))
        binding.btnNext.setOnClickListener(AdditionalInfoNextListener(this))
        binding.tvOccupation.setClickListener(action = AdditionalInfoLanguageToggleListener(this))
        binding.tvGender.setClickListener(action = AdditionalInfoGenderClickListener(this))
        // The regex filter from resources is attached to the inner EditText with id input, not to
        // the custom address view itself.
        binding.edtAddress.findViewById<EditText>(R.id.input)
            .addInputFilter(getString(R.string.address_regex))
        binding.edtAddress.setInputTextListener(AdditionalInfoFirstTextListener(this))
        binding.edtSubdistrict.setInputTextListener(AdditionalInfoSecondTextListener(this))
    }

    companion object {
        const val INITIAL_VALUE = 0
        /**
         * Takes the activity as a parameter so it can be called from outside with any instance of
         * this screen.
         */
        fun updateSubmitButton(view: MPAdditionalInformationActivity) {
            view.binding.let { binding ->
                val isEditTextsEmpty = listOf(binding.edtAddress, binding.edtSubdistrict)
                    .none { it.getInputText().isBlank() }
                val isAreaCodesValid = listOf(binding.tvGender, binding.tvOccupation)
                    .all { !it.text.isNullOrEmpty() }
                // Example: both inputs filled and gender set, but no occupation chosen, gives
                // false, so the button is dimmed and disabled.
                val isButtonEnabled = isEditTextsEmpty && isAreaCodesValid
                // Background and enabled state are set together so the button's look always
                // matches whether it accepts taps.
                binding.btnNext.apply {
                    setBackgroundResource(
                        if (isButtonEnabled) R.drawable.button
                        else R.drawable.button_opacity
                    )
                    isEnabled = isButtonEnabled
                }
            }
        }
    }

    override fun onError(e: Throwable, requestType: RequestStatus) {
        handleActivityError(tools, e)
    }

    override fun showCategories(data: List<OccupationModel>) {
        val title = getString(R.string.occupation)
        // Sorting uses the natural String order of the titles, which is case-sensitive.
        val occupations = data.map { it.toOccupation() }.sortedBy { it.title }
        CalroRenBottomSheet(title, occupations).apply { show(supportFragmentManager) }.let {
            it.setListener(object : CalroRenBottomSheet.CalroRenItemListener {
                override fun onItemClick(item: MasterDataModel) {
                    binding.tvOccupation.text = item.title
                    // An item with a null code changes the label but keeps the previously stored
                    // occupationCode.
                    item.code?.let { code -> userModel?.occupationCode = code }
                    updateSubmitButton(this@MPAdditionalInformationActivity)
                }
            })
        }
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        showErrorToast(tools, errorMessage)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the view-model together with the activity.
        viewModel.destroy()
    }

    override fun onPause() {
        super.onPause()
        // Stops the view-model's work whenever the screen leaves the foreground.
        viewModel.stop()
    }

}
