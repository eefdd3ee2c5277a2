/*
 * Drives the occupation and finance step of onboarding: it fills six selection fields and the
 * office details from the models passed in its arguments, lets the user change each field through
 * a bottom sheet loaded by the presenter, and then either forwards the data to
 * AdditionalDataFragment or submits it through the presenter. Each field tap starts a presenter
 * load, and a matching presenter callback stores the returned options and shows a
 * SelectionBottomSheet. The code fields hold the values that are sent, while the TextViews hold
 * only display names. On submit the form is copied into savedFormState, and onResume writes it
 * back when the view returns, so earlier choices survive going back to this screen.
 */
package app.ekyc.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import api.model.ListItemDataResponse
import api.model.MasterDataModel
import api.model.OccupationModelList
import api.model.OnboardingConfirmationModel
import api.model.OnboardingOccupationFinanceModel
import api.model.OnboardingOccupationModel
import api.model.OnboardingPersonalDataModel
import com.elvera.mbanking.databinding.ApplicationFormBinding
import app.onboarding.OnboardingFragment
import app.calroren.additionaldata.AdditionalDataFragment
import app.util.AppUtils
import app.util3.DebouncedClickListener
import app.util3.GlobalPrefs
import app.ui.sheet.SelectionBottomSheet
import com.google.gson.Gson
import com.elvera.mbanking.R
import org.koin.android.ext.android.inject

class OccupationFormFragment : OnboardingFragment() {

    /**
     * The binding exists only between onCreateView and onDestroyView; reading binding outside that
     * window throws because of the !! on a null _binding.
     */
    private var _binding: ApplicationFormBinding? = null
    val binding get() = _binding!!

    /**
     * Snapshot of the form taken by saveFormToBundle on submit; onResume restores it and onDestroy
     * drops it, so it outlives the view but not the fragment.
     */
    private var savedFormState: Bundle? = null

    /**
     * Resolved lazily through Koin on the first .value access; only the submit branch reads it,
     * for openAccountLabel.
     */
    private val userInfoLazy = inject<GlobalPrefs>()

    /**
     * Both models are parsed from arguments in onViewCreated, and their lateinit fields are read
     * right after parsing, so they must be present there.
     */
    private lateinit var item : OnboardingOccupationModel
    lateinit var personalDataItem : OnboardingPersonalDataModel

    /**
     * Each sheet is rebuilt every time its options arrive, so these fields hold only the most
     * recent sheet and stay unset until the first load for that field.
     */
    lateinit var occupationSheet: SelectionBottomSheet
    lateinit var businessTypeSheet: SelectionBottomSheet
    lateinit var jobPosSheet: SelectionBottomSheet
    lateinit var grossIncomeSheet: SelectionBottomSheet
    lateinit var purposeOfAccountSheet: SelectionBottomSheet
    lateinit var sourceOfFundSheet: SelectionBottomSheet

    /**
     * Options last returned by the presenter for each field, kept exactly as given to the matching
     * sheet.
     */
    private var occupationOptions = listOf<MasterDataModel>()
    private var businessTypeOptions = listOf<MasterDataModel>()
    private var jobPositionOptions = listOf<MasterDataModel>()
    private var grossIncomeOptions = listOf<MasterDataModel>()
    private var purposeOptions = listOf<MasterDataModel>()
    private var sourceOfFundOptions = listOf<MasterDataModel>()

    /**
     * Codes sent on submit; they start from the arguments and are overwritten from savedFormState
     * in onResume, while the TextViews show only the names.
     */
    var occupationCode = ""
    var businessTypeCode = ""
    var jobPositionCode = ""
    var grossIncomeCode = ""
    var purposeCode = ""
    var sourceOfFundCode = ""

    /**
     * The office location and address are filled from the ID-card fields of personalDataItem, not
     * from any office input on this screen.
     */
    var officeProvinceCode = ""
    var officeCityCode = ""
    var officeDistrictCode = ""
    var officeSubDistrictCode = ""
    private var officePostalCode = ""
    var officeName = ""
    var officeAddress = ""
    private var officePhoneNumber = ""
    /**
     * Computed once in onViewCreated from the initial occupationCode; onResume changes only the
     * panel visibility, not this flag.
     */
    var officeRequired: Boolean = false


    // Define the DebouncedClickListener for all views
    private val submitClickListener = object : DebouncedClickListener(true) {
        // One debounced handler serves all seven views and dispatches on which view was clicked.
        override fun onSafeClick(v: View?) {

            when (v) {
                binding.tvOccupation -> {
                    // Each field tap shows loading and asks the presenter for that field's
                    // options; the callback that receives them clears loading and opens the sheet.
                    setLoading(true)
                    presenter.loadOccupation(languageCode)
                }

                binding.tvBusiness -> {
                    setLoading(true)
                    presenter.loadIndustry(languageCode)
                }

                binding.tvJobPosition -> {
                    setLoading(true)
                    presenter.loadJobDesignCode(languageCode)
                }

                binding.tvGrossIncome -> {
                    setLoading(true)
                    // Gross income goes through the generic lookup with a fixed key, unlike the
                    // other five fields, which each have their own loader.
                    presenter.searchLookup("ON_INCOME", languageCode)
                }

                binding.tvPurpose -> {
                    setLoading(true)
                    presenter.loadPurposeOfAccount(languageCode)
                }

                binding.tvSourceOfFund -> {
                    setLoading(true)
                    presenter.loadSourceOfFund(languageCode)
                }

                binding.btnSubmit -> {

                    // Chooses between two submit paths by the stored account label: a matching
                    // label forwards to AdditionalDataFragment with extra personal fields, and any
                    // other label submits directly with isBinding N.
                    if (userInfoLazy.value.openAccountLabel == "MotionBank X CalroRen") {

                        // Beyond the shared office and finance codes, this model adds name, birth
                        // city and gender from personalDataItem, plus a fixed ID type and
                        // nationality; gender maps sex F to FEMALE and any other value, including
                        // null, to MALE, so sex M gives MALE.
                        val occupationFinance = OnboardingOccupationFinanceModel(
                            occupation = occupationCode,
                            officeAddr = officeAddress,
                            officeBusinessFields = businessTypeCode,
                            officeCity = officeCityCode,
                            officeDistrict = officeDistrictCode,
                            officeName = officeName,
                            officePhone = officePhoneNumber,
                            officeProvince = officeProvinceCode,
                            officeSubdistrict = officeSubDistrictCode,
                            officeZipCode = officePostalCode,
                            workingPosition = jobPositionCode,
                            cashSource = sourceOfFundCode,
                            accountPurpose = purposeCode,
                            yearlyGrossIncome = grossIncomeCode,
                            fullnameMp = personalDataItem.custName,
                            birthCityMp = personalDataItem.pob,
                            genderMp = if (personalDataItem.sex == "F") "FEMALE" else "MALE",
                            idTypeMp = "EKTP",
                            nationalityMp = "ID",
                            isBinding = "Y"
                        )

                        // Additional steps for "MotionBank X CalroRen"

                        val personalData = personalDataItem

                        // Both models travel as JSON strings, so the receiving fragment must read
                        // these exact keys, including the space in PERSONAL DATA.
                        val bundle = Bundle().apply {
                            putString("OCCUPATION", Gson().toJson(occupationFinance))
                            putString("PERSONAL DATA", Gson().toJson(personalData))

                        }

                        val fragment =
                            AdditionalDataFragment().apply {
                                arguments = bundle
                            }

                        // The form is saved after the navigation call, and onResume restores it
                        // when this screen resumes again.
                        openFragmentWithStack(fragment, R.string.open_calroren_account, 5)
                        saveFormToBundle()

                    } else {

                        // Saving before submitting keeps the current choices in savedFormState for
                        // a later onResume.
                        saveFormToBundle()

                        // This model carries only the office and finance codes with isBinding N,
                        // without the personal fields the other branch adds.
                        val occupationFinance = OnboardingOccupationFinanceModel(
                            occupation = occupationCode,
                            officeAddr = officeAddress,
                            officeBusinessFields = businessTypeCode,
                            officeCity = officeCityCode,
                            officeDistrict = officeDistrictCode,
                            officeName = officeName,
                            officePhone = officePhoneNumber,
                            officeProvince = officeProvinceCode,
                            officeSubdistrict = officeSubDistrictCode,
                            officeZipCode = officePostalCode,
                            workingPosition = jobPositionCode,
                            cashSource = sourceOfFundCode,
                            accountPurpose = purposeCode,
                            yearlyGrossIncome = grossIncomeCode,
                            isBinding = "N"
                        )

                        presenter.submitDocument(occupationFinance)
                        setLoading(true)

                    }
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching, because the fragment system adds the returned root to the
        // container itself.
        _binding = ApplicationFormBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Released so the fragment does not keep the old view tree after it is destroyed; binding
        // is unusable until the next onCreateView.
        _binding = null
    }

    override fun onResume() {
        super.onResume()

        // Runs after onViewCreated, so a saved snapshot overrides the argument values set there;
        // on first display savedFormState is null and nothing changes.
        savedFormState?.let {
            binding.tvOccupation.setText(it.getString("occupation"))
            binding.tvBusiness.setText(it.getString("business_type"))
            binding.tvJobPosition.setText(it.getString("job_position"))
            binding.tvGrossIncome.setText(it.getString("gross_income"))
            binding.tvPurpose.setText(it.getString("purpose"))
            binding.tvSourceOfFund.setText(it.getString("source_of_fund"))

            // Missing keys read back as null and become empty strings, which isOfficeRequired
            // treats as not required.
            occupationCode = it.getString("occupation_code").orEmpty()
            businessTypeCode = it.getString("business_type_code").orEmpty()
            jobPositionCode = it.getString("job_position_code").orEmpty()
            grossIncomeCode = it.getString("gross_income_code").orEmpty()
            purposeCode = it.getString("purpose_code").orEmpty()
            sourceOfFundCode = it.getString("source_fund_code").orEmpty()
            officeProvinceCode = it.getString("office_province_code").orEmpty()
            officeCityCode = it.getString("office_city_code").orEmpty()
            officeDistrictCode = it.getString("office_district_code").orEmpty()
            officeSubDistrictCode = it.getString("office_sub_district_code").orEmpty()
            officeName = it.getString("office_name").orEmpty()
            officeAddress = it.getString("office_address").orEmpty()
            officePhoneNumber = it.getString("office_phone_number").orEmpty()


            // Only panel visibility is refreshed here; officeRequired keeps its value from
            // onViewCreated and officeName comes from the snapshot.
            if(isOfficeRequired(occupationCode)){
                binding.llOccupationDetail.visibility = View.VISIBLE
            } else {
                binding.llOccupationDetail.visibility = View.GONE
            }

            // The finance panel shows only when the occupation name is non-empty; for example, an
            // empty restored occupation hides it.
            val occupationText = binding.tvOccupation.text
            if (occupationText.isNotEmpty()) {
                binding.llOccupationFinance.visibility = View.VISIBLE
            } else {
                binding.llOccupationFinance.visibility = View.GONE
            }

        }

    }


    /**
     * Receives the confirmation model, serializes it under the key model, opens
     * DataConfirmationFragment, and then clears loading.
     */
    override fun onPaymentLoaded(item: OnboardingConfirmationModel) {
        val bundle = Bundle().apply {
            putString("model", Gson().toJson(item))
        }

        val fragment =
            DataConfirmationFragment().apply {
                arguments = bundle
            }

        openFragmentWithStack(fragment, R.string.data_confirmation, 5)
        setLoading(false)
    }

    /**
     * The error callback clears loading first so the spinner does not stay up during error
     * handling.
     */
    override fun onBalanceError(throwable: Throwable) {
        setLoading(false)
        handleError(throwable)
    }

    /**
     * Treats this response as a failure notice and shows only its message.
     */
    override fun onBankLoaded(items: ListItemDataResponse) {
        setLoading(false)
        showErrorMessage(items.message)
    }

    /**
     * Receives the occupation options, stores them, builds a fresh sheet with a listener bound to
     * this fragment, and shows it.
     */
    override fun showAccounts(items: List<MasterDataModel>) {
        setLoading(false)
        occupationOptions = items
        setLoading(false)
        occupationSheet = SelectionBottomSheet(
            title = getString(R.string.occupation),
            options = occupationOptions,
            listener = ProductLookupListener(this)
        )
        occupationSheet.show(parentFragmentManager, occupationSheet.tag)
    }

    /**
     * Receives the business type options and shows them in a newly built sheet.
     */
    override fun showPendingList(items: List<MasterDataModel>) {
        setLoading(false)
        businessTypeOptions = items
        setLoading(false)
        businessTypeSheet = SelectionBottomSheet(
            title = getString(R.string.bussiness_type),
            options = businessTypeOptions,
            listener = ProvinceLookupListener(this)
        )
        businessTypeSheet.show(parentFragmentManager, businessTypeSheet.tag)
    }

    /**
     * Receives the source of fund options and shows them in a newly built sheet.
     */
    override fun showHistory(items: List<MasterDataModel>) {
        setLoading(false)
        sourceOfFundOptions = items
        setLoading(false)
        sourceOfFundSheet = SelectionBottomSheet(
            title = getString(R.string.source_fund),
            options = sourceOfFundOptions,
            listener = PurposeLookupListener(this)
        )
        sourceOfFundSheet.show(parentFragmentManager, sourceOfFundSheet.tag)
    }

    /**
     * Receives the job position options and shows them in a newly built sheet.
     */
    override fun showFavorites(items: List<MasterDataModel>) {
        setLoading(false)
        jobPositionOptions = items
        setLoading(false)
        jobPosSheet = SelectionBottomSheet(
            title = getString(R.string.job_position),
            options = jobPositionOptions,
            listener = DistrictLookupListener(this)
        )
        jobPosSheet.show(parentFragmentManager, jobPosSheet.tag)
    }

    /**
     * Receives the gross income options and shows them in a newly built sheet.
     */
    override fun showBillList(items: List<MasterDataModel>) {
        setLoading(false)
        grossIncomeOptions = items
        setLoading(false)
        grossIncomeSheet = SelectionBottomSheet(
            title = getString(R.string.gross_income),
            options = grossIncomeOptions,
            listener = CityLookupListener(this)
        )
        grossIncomeSheet.show(parentFragmentManager, grossIncomeSheet.tag)
    }

    /**
     * Receives the purpose of account options and shows them in a newly built sheet.
     */
    override fun showContacts(items: List<MasterDataModel>) {
        setLoading(false)
        purposeOptions = items
        setLoading(false)
        purposeOfAccountSheet = SelectionBottomSheet(
            title = getString(R.string.purpose_account),
            options = purposeOptions,
            listener = OccupationLookupListener(this)
        )
        purposeOfAccountSheet.show(parentFragmentManager, purposeOfAccountSheet.tag)
    }

    /**
     * Like onBankLoaded, this shows the response message as an error and clears loading.
     */
    override fun onPromoLoaded(items: OccupationModelList) {
        setLoading(false)
        showErrorMessage(items.message)
    }

    /**
     * Clears loading before passing the failure to the shared handleError.
     */
    override fun onLoadError(throwable: Throwable) {
        setLoading(false)
        handleError(throwable)
    }

    /**
     * Drops the snapshot when the fragment itself ends; it lives only in memory and is not written
     * to the saved-instance Bundle.
     */
    override fun onDestroy() {
        savedFormState = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If arguments is null, item stays uninitialized and the next statement throws; the item
        // and model keys must both hold JSON for these classes.
        arguments?.let {
            item = Gson().fromJson(
                it.getString("item"),
                OnboardingOccupationModel::class.java
            )
            personalDataItem = Gson().fromJson(
                it.getString("model"),
                OnboardingPersonalDataModel::class.java
            )
        }

        // The occupation code and display name both come from item.occupation, through AppUtils
        // helpers, one without the language and one with it.
        occupationCode = AppUtils.getMasterDataCode(item.occupation)

        binding.tvOccupation.setText(AppUtils.getMasterDataName(item.occupation, languageCode))

        // officeName gets one of two fixed values based on the occupation; for example, code IRT
        // is not office-required, so officeName becomes Rumah and the detail panel is hidden.
        officeRequired = isOfficeRequired(occupationCode)
        if (isOfficeRequired(occupationCode)){
            officeName = "Example Corporation"
            binding.llOccupationDetail.visibility = View.VISIBLE
        } else {
            officeName = "Rumah"
            binding.llOccupationDetail.visibility = View.GONE
        }

        val occupationText = binding.tvOccupation.text
        if (occupationText.isNotEmpty()) {
            binding.llOccupationFinance.visibility = View.VISIBLE
        } else {
            binding.llOccupationFinance.visibility = View.GONE
        }


        // These names are set before the text watcher is attached below, so these setText calls do
        // not pass through it.
        binding.tvBusiness.setText(AppUtils.getMasterDataName(item.officeBusinessFields, languageCode))
        binding.tvJobPosition.setText(AppUtils.getMasterDataName(item.workingPosition, languageCode))
        binding.tvGrossIncome.setText(AppUtils.getMasterDataName(item.yearlyGrossIncome, languageCode))
        binding.tvPurpose.setText(AppUtils.getMasterDataName(item.accountPurpose, languageCode))
        binding.tvSourceOfFund.setText(AppUtils.getMasterDataName(item.cashSource, languageCode))

        binding.btnSubmit.setOnClickListener(submitClickListener)

        binding.tvOccupation.setOnClickListener(submitClickListener)
        binding.tvBusiness.setOnClickListener(submitClickListener)
        binding.tvJobPosition.setOnClickListener(submitClickListener)
        binding.tvGrossIncome.setOnClickListener(submitClickListener)
        binding.tvPurpose.setOnClickListener(submitClickListener)
        binding.tvSourceOfFund.setOnClickListener(submitClickListener)

        val inputFields = listOf<TextView>(
            binding.tvOccupation,
            binding.tvBusiness,
            binding.tvJobPosition,
            binding.tvGrossIncome,
            binding.tvPurpose,
            binding.tvSourceOfFund,
        )

        val appHeaderSubmitButton: Button = binding.btnSubmit

        // Register the fields so the submit button is enabled only when all are filled
        submitButton = appHeaderSubmitButton
        // Both lists are cleared before adding, so a recreated view does not keep TextViews from
        // the destroyed one.
        customFields.clear()
        textFields.clear()
        textFields.addAll(inputFields)
        for (field in inputFields) {
            field.addTextChangedListener(textWatcher)
        }
        // Called once so the button state matches the prefilled values, since no text change fired
        // for them.
        updateButtonState()

        // The remaining codes are set after the display setup, and onResume still overrides them
        // from any snapshot.
        businessTypeCode = AppUtils.getMasterDataCode(item.officeBusinessFields)
        jobPositionCode = AppUtils.getMasterDataCode(item.workingPosition)
        grossIncomeCode = AppUtils.getMasterDataCode(item.yearlyGrossIncome)
        purposeCode = AppUtils.getMasterDataCode(item.accountPurpose)
        sourceOfFundCode = AppUtils.getMasterDataCode(item.cashSource)
        officeProvinceCode = AppUtils.getMasterDataCode(personalDataItem.idcardProvince)
        officeCityCode = AppUtils.getMasterDataCode(personalDataItem.idcardCity)
        officeDistrictCode = AppUtils.getMasterDataCode(personalDataItem.idcardDistrict)
        officeSubDistrictCode = AppUtils.getMasterDataCode(personalDataItem.idcardSubdistrict)
        // The address and postal code also go through getMasterDataCode, like the coded location
        // fields.
        officeAddress = AppUtils.getMasterDataCode(personalDataItem.idcardAddr)
        officePostalCode = AppUtils.getMasterDataCode(personalDataItem.idcardZipCode)
    }

    /**
     * Snapshots the display names from the TextViews and every code field; onResume reads back the
     * six names, the _code keys and the office name, address and phone entries.
     */
    private fun saveFormToBundle() {
        savedFormState = Bundle().apply {
            putString("occupation", binding.tvOccupation.text.toString())
            putString("business_type", binding.tvBusiness.text.toString())
            putString("job_position", binding.tvJobPosition.text.toString())
            putString("gross_income", binding.tvGrossIncome.text.toString())
            putString("purpose", binding.tvPurpose.text.toString())
            putString("source_of_fund", binding.tvSourceOfFund.text.toString())

            putString("office_province", officeProvinceCode)
            putString("office_city", officeCityCode)
            putString("office_district", officeDistrictCode)
            putString("office_sub_district", officeSubDistrictCode)
            putString("office_postal_code", officePostalCode)

            putString("occupation_code", occupationCode)
            putString("business_type_code", businessTypeCode)
            putString("job_position_code", jobPositionCode)
            putString("gross_income_code", grossIncomeCode)
            putString("purpose_code", purposeCode)
            putString("source_fund_code", sourceOfFundCode)

            putString("office_province_code", officeProvinceCode)
            putString("office_city_code", officeCityCode)
            putString("office_district_code", officeDistrictCode)
            putString("office_sub_district_code", officeSubDistrictCode)
            putString("office_name", officeName)
            putString("office_address", officeAddress)
            putString("office_phone_number", officePhoneNumber)
        }

    }

    /**
     * Used by both onViewCreated and onResume; for example, an empty code gives false, MHS gives
     * false, and any other non-empty code gives true.
     */
    fun isOfficeRequired(occupationCode: String): Boolean {
        // Jika kode pekerjaan BUKAN "IRT" DAN BUKAN "MHS" DAN BUKAN string kosong,
        // maka field dianggap wajib diisi.
        return occupationCode != "IRT" && occupationCode != "MHS" && occupationCode.isNotEmpty()
    }
}
