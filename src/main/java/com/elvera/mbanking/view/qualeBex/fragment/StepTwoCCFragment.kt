package com.elvera.mbanking.view.qualeBex.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.api2.ViewBindingFragment
import app.feature.listener.RequestStatus
import app.format.setClickListener
import app.model.GeneralOptionCCModel
import app.qualebex.api.CcView
import app.qualebex.api.QualeBexPresenter
import app.qualebex.listeners.StepTwoBackClickListener
import app.qualebex.listeners.StepTwoCityClickListener
import app.qualebex.listeners.StepTwoDataCallback
import app.ui.sheet.MailingAddressSheet
import app.qualebex.listeners.StepTwoCityFilled
import app.qualebex.listeners.StepTwoCityPickerListener
import app.qualebex.listeners.StepTwoDistrictFilled
import app.qualebex.listeners.StepTwoDistrictListener
import app.qualebex.listeners.StepTwoDistrictPickerListener
import app.qualebex.listeners.StepTwoEighthFieldListener
import app.qualebex.listeners.StepTwoFifthFieldListener
import app.qualebex.listeners.StepTwoFifthListClickListener
import app.qualebex.listeners.StepTwoFourthFieldListener
import app.qualebex.listeners.StepTwoFourthListClickListener
import app.qualebex.listeners.StepTwoGrossIncomeListener
import app.qualebex.listeners.StepTwoPhoneFilled
import app.qualebex.listeners.StepTwoPostalCodeFilled
import app.qualebex.listeners.StepTwoProvinceClickListener
import app.qualebex.listeners.StepTwoProvinceFilled
import app.qualebex.listeners.StepTwoSecondListClickListener
import app.qualebex.listeners.StepTwoSeventhFieldListener
import app.qualebex.listeners.StepTwoSixthFieldListener
import app.qualebex.listeners.StepTwoSubDistrictPickerListener
import app.qualebex.listeners.StepTwoTaxIdListener
import app.qualebex.listeners.StepTwoThirdFieldListener
import app.qualebex.listeners.StepTwoYearClickListener
import app.qualebex.listeners.WorkPeriodClickListener
import app.qualebex.model.CcCardTypeResp
import app.qualebex.model.CcMasterData
import app.qualebex.model.CcTnc
import app.qualebex.model.PostSaveResp
import app.qualebex.model.UserDataResp
import app.shared.ui.common.ext.currentLanguage
import app.shared.ui.common.ext.showFragmentErrorDefaults
import app.shared.ui.common.ext.showMessageDefaults
import app.ui.callbacks.JsonHelper
import app.ui.sheet.GlobalErrorSheet
import app.ui.sheet.TransferOptionSheet
import app.util3.GlobalPrefs
import app.util3.filterInput
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.StepTwoBinding
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

/**
 * Step two of the credit-card application (xml/nav_cc_online, nav_step_two): where the applicant
 * works (company, business field, position, how long, monthly gross income, NPWP) and the office
 * address, picked from the bank's regions. The fields report to the StepTwo* listeners of
 * app.qualebex.listeners, which set the flags below and the Next button; Next writes the values
 * into GlobalPrefs.tempUserData, as step one does, and goes on to step three.
 */
class StepTwoCCFragment : ViewBindingFragment<StepTwoBinding>(), CcView {

    val presenter: QualeBexPresenter by inject { parametersOf(this) }
    private val userData: GlobalPrefs by inject()

    @JvmField var companyNameValid = false
    @JvmField var businessFieldValid = false
    @JvmField var periodYearsValid = false
    @JvmField var grossIncomeValid = false
    @JvmField var npwpValid = false
    @JvmField var addressValid = false
    @JvmField var provinceValid = false
    @JvmField var cityValid = false
    @JvmField var districtValid = false
    @JvmField var subDistrictValid = false
    @JvmField var rtRwValid = false
    @JvmField var postalCodeValid = false
    @JvmField var phoneValid = false
    /**
     * Flags of fields this step does not show (employee id, a second gross income, an id number,
     * a salary): set only by StepTwoFieldWatcherA, StepTwoGrossIncome2Listener,
     * StepTwoIdNumberListener and StepTwoSalaryFilled, which nothing attaches; isFormValid does not
     * read them.
     */
    @JvmField var employeeIdValid = false
    @JvmField var shippingFieldsValid = false
    @JvmField var officeFieldsValid = false
    @JvmField var salaryValid = false

    // Picked options, kept as GeneralOptionCCModel.toKey() ("code|name|nameEn").
    @JvmField var tempProvince = ""
    @JvmField var selectedCity = ""
    @JvmField var selectedDistrict = ""
    @JvmField var selectedSubDistrict = ""
    @JvmField var selectedPeriodYears = ""
    @JvmField var selectedPeriodMonths = ""
    private var businessField = ""
    private var position = ""
    /** The occupation StepTwoThirdListClickListener (attached to nothing) picks. */
    private var occupation = ""

    /** The bank's lists once loaded: provinces, positions (job titles), business fields. */
    @JvmField val provinceList = arrayListOf<GeneralOptionCCModel>()
    @JvmField val secondList = arrayListOf<GeneralOptionCCModel>()
    @JvmField val fourthList = arrayListOf<GeneralOptionCCModel>()
    @JvmField val thirdList = arrayListOf<GeneralOptionCCModel>()

    /** The lowest monthly gross income taken (label_minimun_gross_income). */
    @JvmField val minGrossIncome = 3_000_000L

    val languageCode: String get() = requireActivity().currentLanguage()

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun createBindingInflater(): (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> StepTwoBinding = StepTwoBinding::inflate

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        val binding = binding ?: return
        binding.imgBack.setOnToolbarDrawableStartClick(StepTwoBackClickListener(this))
        binding.edtCompanyName.setOnTextChangeListener(StepTwoThirdFieldListener(this, binding))
        binding.edtBusinessField.setOnTextChangeListener(StepTwoFourthFieldListener(this, binding))
        binding.edtBusinessField.setOnEditTextClickCallback(StepTwoFourthListClickListener(this))
        binding.edtPosition.setOnEditTextClickCallback(StepTwoSecondListClickListener(this))
        binding.edtPeriodYear.setOnTextChangeListener(StepTwoFifthFieldListener(this, binding))
        binding.edtPeriodYear.setOnEditTextClickCallback(StepTwoYearClickListener(this))
        binding.edtPeriodMonth.setOnEditTextClickCallback(WorkPeriodClickListener(this))
        binding.edtGrossIncome.setOnTextChangeListener(StepTwoGrossIncomeListener(binding, this))
        binding.edtNpwp.setOnTextChangeListener(StepTwoTaxIdListener(this, binding))
        binding.edtAddress.setOnTextChangeListener(StepTwoEighthFieldListener(this, binding))
        // Province -> city -> district -> sub-district: each list asks for the level above's code.
        binding.edtProvince.setOnTextChangeListener(StepTwoProvinceFilled(this, binding))
        binding.edtProvince.setOnEditTextClickCallback(StepTwoFifthListClickListener(this))
        binding.edtCity.setOnTextChangeListener(StepTwoCityFilled(this, binding))
        binding.edtCity.setOnEditTextClickCallback(StepTwoProvinceClickListener(this))
        binding.edtDistrict.setOnTextChangeListener(StepTwoDistrictFilled(this, binding))
        binding.edtDistrict.setOnEditTextClickCallback(StepTwoCityClickListener(this))
        binding.edtSubDistrict.setOnTextChangeListener(StepTwoSixthFieldListener(this, binding))
        binding.edtSubDistrict.setOnEditTextClickCallback(StepTwoDistrictListener(this))
        binding.edtRtRw.setOnTextChangeListener(StepTwoSeventhFieldListener(this, binding))
        binding.edtPostalCode.setOnTextChangeListener(StepTwoPostalCodeFilled(this, binding))
        binding.edtPhone.setOnTextChangeListener(StepTwoPhoneFilled(this, binding))

        binding.btnNext.isEnabled = isFormValid()
        binding.btnNext.setClickListener {
            userData.tempUserData?.apply {
                company_name = binding.edtCompanyName.getText()
                company_business_fields = businessField
                working_position = position
                working_period_years = selectedPeriodYears
                working_period_months = selectedPeriodMonths
                salary = binding.edtGrossIncome.getText().filterInput("integer")
                npwp = binding.edtNpwp.getText()
                company_address = binding.edtAddress.getText()
                company_rt = binding.edtRtRw.getText().substringBefore("/")
                company_rw = binding.edtRtRw.getText().substringAfter("/", "")
                company_province = tempProvince
                company_city = selectedCity
                company_district = selectedDistrict
                company_subdistrict = selectedSubDistrict
                company_postal_code = binding.edtPostalCode.getText()
                company_phone_number = binding.edtPhone.getText()
            }
            showMailingAddressSheet()
        }
    }

    /**
     * Where the card and the bills go: the home address of step one ("R") or the office address
     * just typed ("K"); the sheet's Save (StepTwoAddressSaveClick) keeps the choice in the
     * application (StepTwoDataCallback) and goes on to step three.
     */
    fun showMailingAddressSheet() {
        val data = userData.tempUserData ?: return
        val sheet = MailingAddressSheet()
        sheet.arguments = bundleOf(
            "ADDRESS_KEY" to data.address,
            "OFFICE_KEY" to data.company_address,
            "CODE_KEY" to data.shipping_flag
        )
        sheet.addressListener = StepTwoDataCallback(data, this)
        sheet.show(childFragmentManager, sheet.tag)
    }

    /** Every required field reported valid; the NPWP may stay empty, but if given it must be 15-16 digits. */
    fun isFormValid(): Boolean {
        val npwpEmpty = binding?.edtNpwp?.getText().isNullOrEmpty()
        return companyNameValid && businessFieldValid && periodYearsValid && grossIncomeValid &&
            (npwpEmpty || npwpValid) && addressValid && provinceValid && cityValid && districtValid &&
            subDistrictValid && rtRwValid && postalCodeValid && phoneValid
    }

    fun showAlertDialog(title: String, message: String) = showErrorDialog(title, message)

    /** A bottom sheet with one OK button; closing it does nothing else. */
    fun showErrorDialog(title: String, message: String) {
        val sheet = GlobalErrorSheet(
            titleError = title,
            detail = message,
            textButton = getString(R.string.ok),
            iconRes = R.drawable.icon_error_broken_heart,
            listener = object : GlobalErrorSheet.CloseListener {
                override fun onClose() {
                }
            }
        )
        sheet.show(requireActivity().supportFragmentManager, sheet.sheetTag)
    }

    private fun options(result: List<CcMasterData>) =
        result.map { GeneralOptionCCModel(code = it.code, name = it.title, nameEn = it.titleEn, any = it.postal_code) }

    private fun showOptions(title: String, selected: String, list: List<GeneralOptionCCModel>, listener: TransferOptionSheet.OptionListener) {
        val sheet = TransferOptionSheet()
        sheet.arguments = bundleOf(
            "TITLE_KEY" to title,
            "SELECTION_KEY" to selected,
            "LANGUAGE_KEY" to languageCode,
            "LIST_KEY" to JsonHelper().toJson(list)
        )
        (sheet.showSheet(childFragmentManager) as TransferOptionSheet).setListener(listener)
    }

    fun showProvinceOptions(list: List<GeneralOptionCCModel>) {
        val binding = binding ?: return
        showOptions(getString(R.string.province), tempProvince, list, object : TransferOptionSheet.OptionListener {
            override fun onItemSelected(option: GeneralOptionCCModel) {
                // Another province clears the levels under it.
                if (option.code != app.util3.firstPart(tempProvince)) {
                    binding.edtCity.setText("")
                    binding.edtDistrict.setText("")
                    binding.edtSubDistrict.setText("")
                    binding.edtPostalCode.setText("")
                    selectedCity = ""
                    selectedDistrict = ""
                }
                tempProvince = option.toKey()
                binding.edtProvince.setText(option.localizedName(title))
            }

            override fun onClose() {
                binding.edtProvince.setInactive(true)
            }
        })
    }

    /** Positions (job titles). */
    fun showSecondListOptions(list: List<GeneralOptionCCModel>) {
        val binding = binding ?: return
        showOptions(getString(R.string.label_cc_position), position, list, object : TransferOptionSheet.OptionListener {
            override fun onItemSelected(option: GeneralOptionCCModel) {
                position = option.toKey()
                binding.edtPosition.setText(option.localizedName(title))
            }

            override fun onClose() {
                binding.edtPosition.setInactive(true)
            }
        })
    }

    /** Occupations (StepTwoThirdListClickListener; the step does not show the field). */
    fun showThirdListOptions(list: List<GeneralOptionCCModel>) {
        val binding = binding ?: return
        showOptions(getString(R.string.occupation), occupation, list, object : TransferOptionSheet.OptionListener {
            override fun onItemSelected(option: GeneralOptionCCModel) {
                occupation = option.toKey()
                binding.edtOccupation.setText(option.localizedName(title))
            }

            override fun onClose() {
                binding.edtOccupation.setInactive(true)
            }
        })
    }

    /** Business fields (industry types). */
    fun showFourthListOptions(list: List<GeneralOptionCCModel>) {
        val binding = binding ?: return
        showOptions(getString(R.string.label_cc_business_field), businessField, list, object : TransferOptionSheet.OptionListener {
            override fun onItemSelected(option: GeneralOptionCCModel) {
                businessField = option.toKey()
                binding.edtBusinessField.setText(option.localizedName(title))
            }

            override fun onClose() {
                binding.edtBusinessField.setInactive(true)
            }
        })
    }

    override fun onProvinceListLoaded(list: List<CcMasterData>) {
        provinceList.clear()
        provinceList.addAll(options(list))
        showProvinceOptions(provinceList)
    }

    override fun onCityListLoaded(list: List<CcMasterData>) {
        val binding = binding ?: return
        showOptions(getString(R.string.city), selectedCity, options(list), StepTwoCityPickerListener(this, binding))
    }

    override fun onDistrictListLoaded(list: List<CcMasterData>) {
        val binding = binding ?: return
        showOptions(getString(R.string.label_district), selectedDistrict, options(list), StepTwoDistrictPickerListener(this, binding))
    }

    override fun onSubDistrictListLoaded(list: List<CcMasterData>) {
        val binding = binding ?: return
        showOptions(getString(R.string.sub_district), selectedSubDistrict, options(list), StepTwoSubDistrictPickerListener(this, binding))
    }

    override fun onJobTitleListLoaded(list: List<CcMasterData>) {
        secondList.clear()
        secondList.addAll(options(list))
        showSecondListOptions(secondList)
    }

    override fun onIndustryListLoaded(list: List<CcMasterData>) {
        fourthList.clear()
        fourthList.addAll(options(list))
        showFourthListOptions(fourthList)
    }

    override fun showError() {
        if (!util.isDialogShowing) {
            util.showLoading(requireActivity())
        }
    }

    override fun hideProgress() {
        if (util.isDialogShowing) {
            util.dismissDialog()
        }
    }

    override fun onError(throwable: Throwable, status: RequestStatus) {
        showFragmentErrorDefaults(util, throwable)
    }

    override fun onMessage(message: String, status: RequestStatus) {
        showMessageDefaults(util, message)
    }

    override fun showEmptyState() {}
    override fun showContent() {}
    override fun onTermsLoaded(list: List<CcCardTypeResp>) {}
    override fun onTncLoaded(tnc: CcTnc) {}
    override fun onSubmitResult(result: PostSaveResp) {}
    override fun onCardInfoLoaded(info: UserDataResp) {}
    override fun onCountryLoaded(list: List<CcMasterData>) {}
    override fun onMaritalStatusListLoaded(list: List<CcMasterData>) {}
    override fun onBankListLoaded(list: List<CcMasterData>) {}
    override fun onResidenceListLoaded(list: List<CcMasterData>) {}
    override fun onEducationListLoaded(list: List<CcMasterData>) {}
    override fun onOccupationLoaded(list: List<CcMasterData>) {
        thirdList.clear()
        thirdList.addAll(options(list))
        showThirdListOptions(thirdList)
    }
    override fun onPostalListLoaded(list: List<CcMasterData>) {}
}
