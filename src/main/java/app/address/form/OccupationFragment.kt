/*
 * Shows and edits the applicant's occupation and office details, starting from an OccupationModel
 * read as JSON from the "item" argument. Tapping a picker text view asks the presenter for a list.
 * The matching on*Loaded callback then stores that list and opens a bottom sheet whose listener
 * receives this fragment. Visible labels and the separate code fields are kept side by side: the
 * labels are what the user sees, and the codes are what submit sends. Submit copies every value
 * into savedBundle, which onResume writes back, then hands a new OccupationModel to the presenter;
 * onAgreementLoaded moves on to AboutFinanceFragment.
 */
package app.address.form

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import api.model.DataResponse
import api.model.KpFinanceModel
import api.model.KpItemListResponse
import api.model.ListItemDataResponse
import api.model.MasterDataModel
import api.model.OccupationModel
import api.model.SubDistrictModel
import app.format.enable
import app.ui.sheet.ItemSelectionSheet
import app.ui.sheet.OnboardingSheet
import app.ui.sheet.SelectionBottomSheet
import app.util2.getSavedLanguage
import app.util3.AppHelper
import app.util3.DebouncedClickListener
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.FragmentKpOccupationBinding
import java.util.Calendar
import java.util.Date
import java.util.Locale

class OccupationFragment :
    BaseKpFragment<FragmentKpOccupationBinding>() {

    /**
     * Snapshot of the form taken on submit. onResume reads it and onDestroyView clears it, so it
     * only restores a form whose view was kept.
     */
    private var savedBundle: Bundle? = null

    /**
     * Last chosen work-since date. A year of 0 means no date has been picked yet, and the picker
     * then opens on today. The month uses Calendar's zero-based numbering, as DatePickerDialog
     * does.
     */
    @JvmField var selectedYear: Int = 0
    @JvmField var selectedMonth: Int = 0
    @JvmField var selectedDay: Int = 0

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentKpOccupationBinding {
        return FragmentKpOccupationBinding::inflate
    }

    override fun onDestroyView() {
        // With the snapshot dropped here, a recreated view is filled by setupView from the "item"
        // argument instead of from the last submit.
        savedBundle = null
        super.onDestroyView()
    }

    /**
     * Starting values parsed in setupView. Because the field is lateinit, setupView needs an
     * "item" string in the arguments before it reads any of its fields.
     */
    private lateinit var item: OccupationModel
    /**
     * Each sheet is built anew whenever its list arrives, so these fields hold only the most
     * recently shown instance.
     */
    lateinit var occupationSheet: SelectionBottomSheet
    lateinit var businessTypeSheet: SelectionBottomSheet
    lateinit var jobPosSheet: SelectionBottomSheet
    lateinit var paydaySheet: ItemSelectionSheet
    lateinit var officeProvinceSheet: SelectionBottomSheet
    lateinit var officeCitySheet: SelectionBottomSheet
    lateinit var officeDistrictSheet: SelectionBottomSheet
    lateinit var officeSubDistrictSheet: OnboardingSheet

    /**
     * Last list returned for each picker; every load replaces it and never merges with it.
     */
    private var occupationList: List<MasterDataModel> = listOf()
    private var businessTypeList: List<MasterDataModel> = listOf()
    private var jobPosList: List<MasterDataModel> = listOf()
    private var officeProvinceList: List<MasterDataModel> = listOf()
    private var officeCityList: List<MasterDataModel> = listOf()
    private var officeDistrictList: List<MasterDataModel> = listOf()
    private var officeSubDistrictList: List<SubDistrictModel> = listOf()

    /**
     * Master-data codes behind the visible labels. They start from the item, are changed by the
     * sheet listeners, and are what submit sends; an empty string means nothing is chosen.
     */
    var occupationCode = ""
    var businessTypeCode = ""
    var jobPositionCode = ""
    var officeProvinceCode = ""
    var officeCityCode = ""
    var officeDistrictCode = ""
    var officeSubDistrictCode = ""

    override fun setupView() {
        arguments?.let {
            // Parses the form's starting values from the "item" argument as JSON.
            val json = Gson()

            item = json.fromJson(
                it.getString("item"),
                OccupationModel::class.java
            )
        }

        // The same model field feeds both the code, through getMasterDataCode, and the visible
        // label, through pickPart with languageCode.
        occupationCode = AppHelper.getMasterDataCode(item.occupation)
        binding.tvOccupation.text = AppHelper.pickPart(item.occupation, languageCode)
        binding.tvBusiness.text = AppHelper.pickPart(item.officeBusinessFields, languageCode)
        binding.officeNameInputLayout.setInputText(item.officeName)
        binding.officeAddressInputLayout.setInputText(item.officeAddr)
        binding.officePhoneInputLayout.setInputText(item.officePhone)
        binding.tvOfficeProvince.text = AppHelper.pickPart(item.officeProvince, languageCode)
        binding.tvOfficeCity.text = AppHelper.pickPart(item.officeCity, languageCode)
        binding.tvOfficeDistrict.text = AppHelper.pickPart(item.officeDistrict, languageCode)
        binding.tvOfficeSubDistrict.text = AppHelper.pickPart(item.officeSubdistrict, languageCode)
        // Postal code, work-since date and payday are shown as stored, with no language part
        // picked.
        binding.tvOfficePostal.text = item.officeZipCode
        binding.tvJobPosition.text = AppHelper.pickPart(item.workingPosition, languageCode)
        binding.tvWorkingDate.text = item.workSince
        binding.tvPayday.text = item.payday
        // Every tap goes through one debounced listener, which dispatches on the view that was
        // clicked.
        binding.btnSubmit.setOnClickListener(clickListener)
        binding.tvOccupation.setOnClickListener(clickListener)
        binding.tvBusiness.setOnClickListener(clickListener)
        binding.tvJobPosition.setOnClickListener(clickListener)
        binding.tvOfficeProvince.setOnClickListener(clickListener)
        binding.tvOfficeCity.setOnClickListener(clickListener)
        binding.tvOfficeDistrict.setOnClickListener(clickListener)
        binding.tvOfficeSubDistrict.setOnClickListener(clickListener)
        binding.tvWorkingDate.setOnClickListener(clickListener)
        binding.tvPayday.setOnClickListener(clickListener)
        context?.let {
            // The regex filters come from string resources and are only applied while a context is
            // attached.
            binding.officeNameInputLayout.setRegexFilter(it.getString(R.string.name_regex))
            binding.officeAddressInputLayout.setRegexFilter(it.getString(R.string.address_regex))
        }
        binding.officeNameInputLayout.setInputTextListener(OfficeNameListener(this))
        binding.officeAddressInputLayout.setInputTextListener(OfficeAddressListener(this))
        binding.officePhoneInputLayout.setInputTextListener(
            TruncatedInputLengthValidator(this)
        )
        // The picker views and the text inputs are passed, together with the submit button, to the
        // base class's bindFields.
        val button = arrayListOf(
            binding.tvOccupation,
            binding.tvBusiness,
            binding.tvOfficeProvince,
            binding.tvOfficeCity,
            binding.tvOfficeDistrict,
            binding.tvOfficeSubDistrict,
            binding.tvOfficePostal,
            binding.tvJobPosition,
            binding.tvWorkingDate
        )

        val input = arrayListOf(
            binding.officeNameInputLayout,
            binding.officeAddressInputLayout,
            binding.officePhoneInputLayout
        )
        bindFields(button, input, binding.btnSubmit)

        occupationCode = AppHelper.getMasterDataCode(item.occupation)
        businessTypeCode = AppHelper.getMasterDataCode(item.officeBusinessFields)
        jobPositionCode = AppHelper.getMasterDataCode(item.workingPosition)
        officeProvinceCode = AppHelper.getMasterDataCode(item.officeProvince)
        officeCityCode = AppHelper.getMasterDataCode(item.officeCity)
        officeDistrictCode = AppHelper.getMasterDataCode(item.officeDistrict)
        officeSubDistrictCode = AppHelper.getMasterDataCode(item.officeSubdistrict)
        // The city, district and sub-district pickers each load by the code of the level above, so
        // they are only enabled once a province code exists. For example, an item with an empty
        // province leaves all three as the layout sets them.
        if (officeProvinceCode.isNotEmpty()) {
            binding.tvOfficeCity.enable()
            binding.tvOfficeDistrict.enable()
            binding.tvOfficeSubDistrict.enable()
        }
    }

    // Puts back the values that were saved when the form was last submitted
    override fun onResume() {
        super.onResume()
        // This runs on every resume. After a submit, each return to this fragment rewrites all
        // fields and codes from the snapshot, replacing any edits made since then.
        savedBundle?.let {
            binding.tvOccupation.text = it.getString("occupation")
            binding.tvBusiness.text = it.getString("business_type")
            binding.tvOfficeProvince.text = it.getString("office_province")
            binding.tvOfficeCity.text = it.getString("office_city")
            binding.tvOfficeDistrict.text = it.getString("office_district")
            binding.tvOfficeSubDistrict.text = it.getString("office_sub_district")
            binding.tvJobPosition.text = it.getString("job_position")
            binding.tvOfficePostal.text = it.getString("office_postal_code")
            occupationCode = it.getString("occupation_code") ?: ""
            businessTypeCode = it.getString("business_type_code") ?: ""
            jobPositionCode = it.getString("job_position_code") ?: ""
            officeProvinceCode = it.getString("office_province_code") ?: ""
            officeCityCode = it.getString("office_city_code") ?: ""
            officeDistrictCode = it.getString("office_district_code") ?: ""
            officeSubDistrictCode = it.getString("office_sub_district_code") ?: ""
            binding.tvWorkingDate.text = it.getString("work_since") ?: ""
            binding.tvPayday.text = it.getString("payday") ?: ""
            officeSubDistrictCode = it.getString("office_sub_district_code") ?: ""
            // Same enabling rule as in setupView: a restored province code unlocks the lower
            // address pickers.
            if (officeProvinceCode.isNotEmpty()) {
                binding.tvOfficeCity.enable()
                binding.tvOfficeDistrict.enable()
                binding.tvOfficeSubDistrict.enable()
            }
            binding.officeNameInputLayout.setInputText(it.getString("office_name"))
            binding.officeAddressInputLayout.setInputText(it.getString("office_address"))
            // On submit the phone key is written only when the phone is non-empty, so a missing or
            // empty value leaves the current input as it is.
            val phone = it.getString("office_phone_number")
            if (phone != null) {
                if (phone.isNotEmpty()) {
                    binding.officePhoneInputLayout.setInputText(phone)
                }
            }
        }
    }

    private val clickListener = object : DebouncedClickListener(true) {
        override fun onSafeClick(v: View?) {
            // The when matches the clicked view by identity against the binding's views; any view
            // not listed is ignored.
            when (v) {
                binding.tvOccupation -> {
                    // Each list picker shows loading and asks the presenter for data. The sheet
                    // opens later from the matching on*Loaded callback, which clears loading.
                    setLoading(true)
                    presenter.loadOccupationCode(languageCode)
                }
                binding.tvBusiness -> {
                    setLoading(true)
                    presenter.loadIndustrialCode(languageCode)
                }
                binding.tvJobPosition -> {
                    setLoading(true)
                    presenter.loadJobDesignCode(languageCode)
                }
                binding.tvOfficeProvince -> {
                    setLoading(true)
                    presenter.loadProvinces()
                }
                binding.tvOfficeCity -> {
                    setLoading(true)
                    // Cities load for the current province code, districts for the city code and
                    // sub-districts for the district code, so each level needs the one above it
                    // chosen first.
                    presenter.loadCities(officeProvinceCode)
                }
                binding.tvOfficeDistrict -> {
                    setLoading(true)
                    presenter.loadDistricts(officeCityCode)
                }
                binding.tvOfficeSubDistrict -> {
                    setLoading(true)
                    presenter.loadPostalCodes(officeDistrictCode)
                }
                binding.tvWorkingDate -> {
                    val context = context
                    if (context != null) {
                        // The calendar locale follows the saved language: "en", in any letter
                        // case, gives English, and anything else gives Indonesian.
                        val language = getSavedLanguage(context)
                        val current = Locale.ENGLISH
                        val inDonesia = Locale("in", "ID")
                        val calendar = Calendar.getInstance(
                            if ("en".equals(language, ignoreCase = true)) current else inDonesia
                        )
                        var startYear = selectedYear
                        var startMonth = selectedMonth
                        var startDay = selectedDay
                        // Example: with nothing picked yet, selectedYear is 0, so the dialog opens
                        // on today's year, month and day. After a pick, it opens on the stored
                        // date instead.
                        if (startYear == 0) {
                            startYear = calendar[Calendar.YEAR]
                            startMonth = calendar[Calendar.MONTH]
                            startDay = calendar[Calendar.DAY_OF_MONTH]
                        }
                        val set = BirthDateSetListener(this@OccupationFragment)
                        val dialog = DatePickerDialog(context, set, startYear, startMonth, startDay)
                        // Capping the picker at the current time keeps the work-since date from
                        // falling in the future.
                        dialog.datePicker.maxDate = Date().time
                        dialog.show()
                    }
                }
                binding.tvPayday -> {
                    // Day-of-month choices from 1 to 31, as strings. The chosen string is handled
                    // by InputSheetListener, which holds this fragment.
                    val items = listOf(
                        "1",
                        "2",
                        "3",
                        "4",
                        "5",
                        "6",
                        "7",
                        "8",
                        "9",
                        "10",
                        "11",
                        "12",
                        "13",
                        "14",
                        "15",
                        "16",
                        "17",
                        "18",
                        "19",
                        "20",
                        "21",
                        "22",
                        "23",
                        "24",
                        "25",
                        "26",
                        "27",
                        "28",
                        "29",
                        "30",
                        "31"
                    )
                    val title = getString(R.string.payday_sheet)
                    val callback = InputSheetListener(this@OccupationFragment)
                    paydaySheet = ItemSelectionSheet(title, items, callback)
                    paydaySheet.show(parentFragmentManager, paydaySheet.tag)
                }
                binding.btnSubmit -> {
                    // The snapshot uses the same keys that onResume reads, and the office phone is
                    // stored only when it is non-empty.
                    val bundle = Bundle().apply {
                        putString("occupation", binding.tvOccupation.text.toString())
                        putString("business_type", binding.tvBusiness.text.toString())
                        putString("office_province", binding.tvOfficeProvince.text.toString())
                        putString("office_city", binding.tvOfficeCity.text.toString())
                        putString("office_district", binding.tvOfficeDistrict.text.toString())
                        putString("office_sub_district", binding.tvOfficeSubDistrict.text.toString())
                        putString("office_postal_code", binding.tvOfficePostal.text.toString())
                        putString("job_position", binding.tvJobPosition.text.toString())
                        putString("occupation_code", occupationCode)
                        putString("business_type_code", businessTypeCode)
                        putString("job_position_code", jobPositionCode)
                        putString("office_province_code", officeProvinceCode)
                        putString("office_city_code", officeCityCode)
                        putString("office_district_code", officeDistrictCode)
                        putString("office_sub_district_code", officeSubDistrictCode)
                        putString("office_name", binding.officeNameInputLayout.getInputText())
                        putString("office_address", binding.officeAddressInputLayout.getInputText())
                        putString("work_since", binding.tvWorkingDate.text.toString())
                        putString("payday", binding.tvPayday.text.toString())
                        if (binding.officePhoneInputLayout.getInputText().isNotEmpty()) {
                            putString("office_phone_number", binding.officePhoneInputLayout.getInputText())
                        }
                    }
                    // Stored before the request, so the form can be refilled when this fragment
                    // resumes.
                    savedBundle = bundle

                    // The raw phone input is passed through AppHelper.formatPhoneNumber before
                    // sending, while the snapshot keeps the raw text.
                    val phone = AppHelper.formatPhoneNumber(
                        requireContext(),
                        binding.officePhoneInputLayout.getInputText()
                    )

                    // The request carries codes for every picked master-data field and the visible
                    // text for postal code, work date and payday.
                    presenter.saveEmergencyContact(
                        OccupationModel(
                            occupation = occupationCode,
                            officeAddr = binding.officeAddressInputLayout.getInputText(),
                            officePhone = phone,
                            officeProvince = officeProvinceCode,
                            officeCity = officeCityCode,
                            officeDistrict = officeDistrictCode,
                            officeSubdistrict = officeSubDistrictCode,
                            payday = binding.tvPayday.text.toString(),
                            workingPosition = jobPositionCode,
                            workSince = binding.tvWorkingDate.text.toString(),
                            officeBusinessFields = businessTypeCode,
                            officeName = binding.officeNameInputLayout.getInputText(),
                            officeZipCode = binding.tvOfficePostal.text.toString()
                        )
                    )
                    // Loading is turned off again by whichever presenter callback below responds.
                    setLoading(true)
                }
            }
        }
    }

    /**
     * This response only ends loading and shows the message carried in the data.
     */
    override fun onScheduleLoaded(data: ListItemDataResponse) {
        setLoading(false)
        showErrorMessage(data.message)
    }

    override fun onAgreementLoaded(data: KpFinanceModel) {
        // On success, the returned KpFinanceModel is passed as JSON under "model" to
        // AboutFinanceFragment, which opens full screen under the create-account title.
        val bundle = Bundle().apply {
            val json = Gson()
            putString("model", json.toJson(data))
        }
        val createAccountFragment = AboutFinanceFragment()
        createAccountFragment.arguments = bundle
        openFragmentFullscreen(createAccountFragment, R.string.create_account, 6)
        setLoading(false)
    }

    /**
     * Ends loading and shows the message from the returned list response.
     */
    override fun onDocumentLoaded(data: KpItemListResponse) {
        setLoading(false)
        showErrorMessage(data.message)
    }

    /**
     * Both error callbacks end loading and pass the throwable to handleError.
     */
    override fun onBankError(throwable: Throwable) {
        setLoading(false)
        handleError(throwable)
    }

    override fun onCompanyError(throwable: Throwable) {
        setLoading(false)
        handleError(throwable)
    }

    /**
     * Stores the list as officeDistrictList and opens it under the district title. The pick goes
     * to OfficeSubDistrictCallback, which holds this fragment.
     */
    override fun onDistrictListLoaded(data: List<MasterDataModel>) {
        setLoading(false)
        officeDistrictList = data
        setLoading(false)
        val title = getString(R.string.district)
        val callback = OfficeSubDistrictCallback(this)
        officeDistrictSheet = SelectionBottomSheet(title, officeDistrictList, callback)
        officeDistrictSheet.show(parentFragmentManager, officeDistrictSheet.tag)
    }

    /**
     * Stores the list as officeProvinceList and opens it under the province title, with
     * OfficeCityListener receiving the pick.
     */
    override fun onSchoolListLoaded(data: List<MasterDataModel>) {
        setLoading(false)
        officeProvinceList = data
        setLoading(false)
        val title = getString(R.string.province)
        val callback = OfficeCityListener(this)
        officeProvinceSheet = SelectionBottomSheet(title, officeProvinceList, callback)
        officeProvinceSheet.show(parentFragmentManager, officeProvinceSheet.tag)
    }

    /**
     * Stores the list as officeCityList and opens it under the city title, with
     * OfficeDistrictCallback receiving the pick.
     */
    override fun onCityListLoaded(data: List<MasterDataModel>) {
        setLoading(false)
        officeCityList = data
        setLoading(false)
        val title = getString(R.string.city)
        val callback = OfficeDistrictCallback(this)
        officeCitySheet = SelectionBottomSheet(title, officeCityList, callback)
        officeCitySheet.show(parentFragmentManager, officeCitySheet.tag)
    }

    /**
     * Stores the list as businessTypeList and opens it under the business-type title, with
     * CityCallback receiving the pick.
     */
    override fun onMaritalListLoaded(data: List<MasterDataModel>) {
        setLoading(false)
        businessTypeList = data
        setLoading(false)
        val title = getString(R.string.bussiness_type)
        val callback = CityCallback(this)
        businessTypeSheet = SelectionBottomSheet(title, businessTypeList, callback)
        businessTypeSheet.show(parentFragmentManager, businessTypeSheet.tag)
    }

    /**
     * Stores the list as jobPosList and opens it under the job-position title, with RegionCallback
     * receiving the pick.
     */
    override fun onEducationListLoaded(data: List<MasterDataModel>) {
        setLoading(false)
        jobPosList = data
        setLoading(false)
        val title = getString(R.string.job_position)
        val callback = RegionCallback(this)
        jobPosSheet = SelectionBottomSheet(title, jobPosList, callback)
        jobPosSheet.show(parentFragmentManager, jobPosSheet.tag)
    }

    /**
     * Sub-district entries are SubDistrictModel rather than MasterDataModel, so they are shown in
     * an OnboardingSheet, with OfficeAreaListener receiving the pick.
     */
    override fun onPhoneListLoaded(data: List<SubDistrictModel>) {
        setLoading(false)
        officeSubDistrictList = data
        setLoading(false)
        val title = getString(R.string.sub_district)
        val callback = OfficeAreaListener(this)
        officeSubDistrictSheet = OnboardingSheet(title, officeSubDistrictList, callback)
        officeSubDistrictSheet.show(parentFragmentManager, officeSubDistrictSheet.tag)
    }

    /**
     * Stores the list as occupationList and opens it under the occupation title, with
     * SelectionSheetListener receiving the pick.
     */
    override fun onIndustryListLoaded(data: List<MasterDataModel>) {
        setLoading(false)
        occupationList = data
        setLoading(false)
        val title = getString(R.string.occupation)
        val callback = SelectionSheetListener(this)
        occupationSheet = SelectionBottomSheet(title, occupationList, callback)
        occupationSheet.show(parentFragmentManager, occupationSheet.tag)
    }

    /**
     * Ends loading and shows the message carried in the DataResponse.
     */
    override fun onBirthLoaded(data: DataResponse) {
        setLoading(false)
        showErrorMessage(data.message)
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
