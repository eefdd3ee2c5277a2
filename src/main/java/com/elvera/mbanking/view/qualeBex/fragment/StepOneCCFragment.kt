/*
 * Runs the first step of a multi-step application form that collects identity, contact and address
 * data. When view state is restored, the fields are refilled from the shared draft in
 * GlobalPrefs.tempUserData. Every field's text listener updates one validity flag and recomputes
 * whether Next is enabled. Tapping a picker field either reuses a cached option list or asks the
 * injected presenter to load one; the presenter answers through the CcView callbacks, which open a
 * TransferOptionSheet, and the chosen option's key is kept in a field. Next writes the typed text
 * and the stored keys back into the draft and navigates to step two.
 */
package com.elvera.mbanking.view.qualeBex.fragment

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.api2.ViewBindingFragment
import app.format.setClickListener
import app.qualebex.api.QualeBexPresenter
import app.qualebex.api.CcView
import app.qualebex.model.CcCardTypeResp
import app.qualebex.model.CcMasterData
import app.qualebex.model.CcTnc
import app.qualebex.model.PostSaveResp
import app.qualebex.model.UserDataResp
import app.feature.listener.RequestStatus
import app.ui.callbacks.JsonHelper
import app.model.GeneralOptionCCModel
import app.ui.sheet.GlobalErrorSheet
import app.ui.sheet.TransferOptionSheet
import app.util3.DateFormats
import app.util3.GlobalPrefs
import app.util3.firstPart
import app.util3.formatPhoneNumberZero
import app.util3.logError
import app.util3.pickPart
import app.shared.ui.common.ext.currentLanguage
import app.shared.ui.common.ext.languageCode
import app.shared.ui.common.ext.showFragmentErrorDefaults
import app.shared.ui.common.ext.showMessageDefaults
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.FragmentStepOneCcBinding
import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date

/**
 * Acts as the CcView for its presenter, so every list load and error comes back through the
 * override methods below. Callbacks this step does not use are left empty.
 */
class StepOneCCFragment : ViewBindingFragment<FragmentStepOneCcBinding>(), CcView {

    /**
     * Koin passes this fragment to the presenter as a parameter. Results of loadSources,
     * loadProvinces and the other loads are delivered to this object's callbacks.
     */
    val presenter: QualeBexPresenter by inject { parametersOf(this) }
    /**
     * Holds tempUserData, the draft that onViewStateRestored reads from and the Next button writes
     * into, and the isLoading flag that Next sets.
     */
    private val userData: GlobalPrefs by inject()
    /** The binding under the name this screen reads it by. */
    private val viewBinding get() = binding

    /**
     * Each flag is true only while its field's text is non-empty. Only that field's text listener
     * writes it, and isFormValid requires all nineteen to be true. The sales/referral field has no
     * flag, so it never blocks Next.
     */
    var ktpNumberValid = false
    var ktpNameValid = false
    var birthPlaceValid = false
    var birthDateValid = false
    var motherNameValid = false
    var phoneNumberValid = false
    var genderValid = false
    var maritalStatusValid = false
    var educationValid = false

    var addressValid = false
    var provinceValid = false
    var cityValid = false
    var districtValid = false
    var subDistrictValid = false
    var postalCodeValid = false

    var residenceValid = false
    var homePhoneValid = false
    var rtValid = false
    var rwValid = false


    /**
     * Caches of loaded options. The province, marital, education and residence lists are reused on
     * later taps without another request. City, district and sub-district are reloaded on every
     * tap because they depend on the parent selection currently held.
     */
    private val maritalStatusOptions = arrayListOf<GeneralOptionCCModel>()
    private val educationOptions = arrayListOf<GeneralOptionCCModel>()
    private val provinceOptions = arrayListOf<GeneralOptionCCModel>()
    private val cityOptions = arrayListOf<GeneralOptionCCModel>()
    private val districtOptions = arrayListOf<GeneralOptionCCModel>()
    private val subDistrictOptions = arrayListOf<GeneralOptionCCModel>()
    private val residenceOptions = arrayListOf<GeneralOptionCCModel>()
    /**
     * The same lists under the names the click listeners of app.qualebex.listeners read them by
     * (StepOneListClickListener: provinces; StepOneSecond/Third/FourthListClickListener: marital
     * statuses, educations, residence statuses).
     */
    @JvmField val provinceList = provinceOptions
    /**
     * These fields refer to the same ArrayList objects as their private counterparts, so the clear
     * and addAll calls in the load callbacks show through them as well.
     */
    @JvmField val secondList = maritalStatusOptions
    @JvmField val thirdList = educationOptions
    @JvmField val fourthList = residenceOptions

    /**
     * For the picker fields, these hold the option key from model.toKey(), while the edit texts
     * only show localized names. The keys, not the shown text, are what Next saves. firstPart of a
     * parent key is what the child loads receive.
     */
    private var phoneNumber = ""
    private var birthDate = ""
    private var maritalStatus = ""
    private var education = ""
    var province = ""
    var city = ""
    var district = ""
    var subDistrict = ""
    private var residenceStatus = ""

    /**
     * Holds the key of the chosen gender. The restore step and the gender picker set it, and Next
     * copies it into the draft.
     */
    @JvmField var gender = ""

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun createBindingInflater(): (android.view.LayoutInflater, android.view.ViewGroup?, Boolean) -> FragmentStepOneCcBinding = FragmentStepOneCcBinding::inflate

    override fun showContent() {}

    override fun showEmptyState() {}

    /**
     * Called before super.onStart and on every start, so the presenter's sources are loaded again
     * each time the screen becomes visible, including on return from step two.
     */
    override fun onStart() {
        presenter.loadSources()
        super.onStart()
    }

    /**
     * Runs after super, so values from the draft replace whatever text the framework restored into
     * the fields. If the draft is null, the fields are left as restored.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        val data = userData.tempUserData
        if (data != null) {
            viewBinding?.apply {
                edtKtpNumber.setText(data.ktp_number)
                edtName.setText(data.ktp_name)
                edtPlaceOfBirth.setText(data.birth_place)
                // The field keeps the stored birth date in its original format, while the edit
                // text shows it converted; the button handler converts it back, so the stored
                // format does not change after a round trip.
                this@StepOneCCFragment.birthDate = data.brith_date
                // The birth date is parsed with DEPOSIT_DETAIL_AFTER_FORMAT and shown in
                // TRANSFER_DATE_AFTER_FORMAT. The Next handler reverses this pair.
                val birthDateValue = data.brith_date
                val formatTo = DateFormats.TRANSFER_DATE_AFTER_FORMAT
                val formatFrom = DateFormats.DEPOSIT_DETAIL_AFTER_FORMAT
                // Convert the stored birth date into the display format
                val birthDateText = try {
                    // An empty or null stored date shows as an empty field instead of being
                    // parsed.
                    if (!birthDateValue.isNullOrEmpty()) {
                        val date: Date? = SimpleDateFormat(formatFrom).parse(birthDateValue)
                        val format = SimpleDateFormat(formatTo)
                        (if (date != null) format.format(date) else null).toString()
                    } else {
                        ""
                    }
                } catch (e: ParseException) {
                    logError(e)
                    // If the stored text does not match the expected format, it is shown unchanged
                    // rather than leaving the field blank.
                    birthDateValue.toString()
                }
                edtDateOfBirth.setText(birthDateText)
                edtMotherName.setText(data.mother_name)
                // The raw phone number is kept so Next can tell whether the user edited the
                // formatted text shown in the field.
                this@StepOneCCFragment.phoneNumber = data.phone_number
                edtPhoneNumber.setText(
                    formatPhoneNumberZero(requireContext(), data.phone_number)
                )
                this@StepOneCCFragment.gender = data.gender
                // The edit text shows pickPart of the stored key for the current language. The raw
                // key stays in the field and is what gets saved again.
                edtGender.setText(
                    data.gender.pickPart(requireActivity().currentLanguage())
                )
                this@StepOneCCFragment.maritalStatus = data.marital_status
                edtMarital.setText(data.marital_status.pickPart(requireActivity().currentLanguage()))

                this@StepOneCCFragment.education = data.education
                edtEducation.setText(data.education.pickPart(requireActivity().currentLanguage()))
                edtAddress.setText(data.address)
                edtRt.setText(data.rt)
                edtRw.setText(data.rw)
                edtPostalCode.setText(data.postal_code)

                this@StepOneCCFragment.subDistrict = data.subdistrict
                edtSubDistrict.setText(data.subdistrict.pickPart(requireActivity().currentLanguage()))
                this@StepOneCCFragment.district = data.district
                edtDistrict.setText(data.district.pickPart(requireActivity().currentLanguage()))
                this@StepOneCCFragment.city = data.city
                edtCity.setText(data.city.pickPart(requireActivity().currentLanguage()))
                this@StepOneCCFragment.province = data.province
                edtProvince.setText(data.province.pickPart(requireActivity().currentLanguage()))
                // The referral code is restored like the other fields but does not affect
                // isFormValid.
                edtSales.setText(data.referal_code)
                this@StepOneCCFragment.residenceStatus = data.residence_status
                edtResidence.setText(data.residence_status.pickPart(requireActivity().currentLanguage()))
                edtHomePhoneNumber.setText(data.home_phone_number)
            }
        }
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // Without a binding there are no views to wire, so the whole setup is skipped.
        val binding = viewBinding ?: return

        binding.imgBack.setOnToolbarDrawableStartClick {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // The lambda parameter named isValid carries the field's current text. Each listener
        // stores whether that text is non-empty and then recomputes the Next button from all
        // flags.
        viewBinding?.let { binding ->
            binding.edtKtpNumber.setOnTextChangeListener { isValid ->
                ktpNumberValid = isValid.isNotEmpty()
                binding.btnNext.isEnabled = isFormValid()
            }

            binding.edtName.setOnTextChangeListener { isValid ->
                ktpNameValid = isValid.isNotEmpty()
                binding.btnNext.isEnabled = isFormValid()
            }

            binding.edtPlaceOfBirth.setOnTextChangeListener { isValid ->
                birthPlaceValid = isValid.isNotEmpty()
                binding.btnNext.isEnabled = isFormValid()
            }

            binding.edtDateOfBirth.setOnTextChangeListener { isValid ->
                birthDateValid = isValid.isNotEmpty()
                binding.btnNext.isEnabled = isFormValid()
            }

            binding.edtMotherName.setOnTextChangeListener { isValid ->
                motherNameValid = isValid.isNotEmpty()
                binding.btnNext.isEnabled = isFormValid()
            }

            binding.edtPhoneNumber.setOnTextChangeListener { isValid ->
                phoneNumberValid = isValid.isNotEmpty()
                binding.btnNext.isEnabled = isFormValid()
            }

            binding.edtGender.setOnTextChangeListener { isValid ->
                genderValid = isValid.isNotEmpty()
                binding.btnNext.isEnabled = isFormValid()
            }

            binding.edtMarital.setOnTextChangeListener { isValid ->
                maritalStatusValid = isValid.isNotEmpty()
                binding.btnNext.isEnabled = isFormValid()
            }

            binding.edtEducation.setOnTextChangeListener { isValid ->
                educationValid = isValid.isNotEmpty()
                binding.btnNext.isEnabled = isFormValid()
            }

            binding.edtAddress.setOnTextChangeListener { isValid ->
                addressValid = isValid.isNotEmpty()
                binding.btnNext.isEnabled = isFormValid()
            }

            binding.edtProvince.setOnTextChangeListener { isValid ->
                provinceValid = isValid.isNotEmpty()
                binding.btnNext.isEnabled = isFormValid()
            }

            binding.edtCity.setOnTextChangeListener { isValid ->
                cityValid = isValid.isNotEmpty()
                binding.btnNext.isEnabled = isFormValid()
            }

            binding.edtDistrict.setOnTextChangeListener { isValid ->
                districtValid = isValid.isNotEmpty()
                binding.btnNext.isEnabled = isFormValid()
            }

            binding.edtSubDistrict.setOnTextChangeListener { isValid ->
                subDistrictValid = isValid.isNotEmpty()
                binding.btnNext.isEnabled = isFormValid()
            }

            binding.edtRt.setOnTextChangeListener { isValid ->
                rtValid = isValid.isNotEmpty()
                binding.btnNext.isEnabled = isFormValid()
            }

            binding.edtRw.setOnTextChangeListener { isValid ->
                rwValid = isValid.isNotEmpty()
                binding.btnNext.isEnabled = isFormValid()
            }

            binding.edtPostalCode.setOnTextChangeListener { isValid ->
                postalCodeValid = isValid.isNotEmpty()
                binding.btnNext.isEnabled = isFormValid()
            }

            binding.edtResidence.setOnTextChangeListener { isValid ->
                residenceValid = isValid.isNotEmpty()
                binding.btnNext.isEnabled = isFormValid()
            }

            binding.edtHomePhoneNumber.setOnTextChangeListener { isValid ->
                homePhoneValid = isValid.isNotEmpty()
                binding.btnNext.isEnabled = isFormValid()
            }
        }

        // Picker fields open option sheets on click instead of accepting typed input. Their text
        // changes only when a selection is made, or during restore or reset.
        viewBinding?.let { binding ->
            binding.edtGender.setOnEditTextClickCallback {
                // Genders are not cached, so every tap requests them again and the sheet opens
                // from onGenderListLoaded.
                presenter.getGenderHeader()
            }

            binding.edtMarital.setOnEditTextClickCallback {
                // Cache hit: the picker opens at once. Cache miss: the load is requested, and
                // onMaritalStatusListLoaded fills the cache and opens the picker. The education,
                // province and residence fields below follow the same pattern.
                if (maritalStatusOptions.isNotEmpty()) {
                    showMaritalStatusPicker(maritalStatusOptions)
                } else {
                    presenter.loadMaritalStatuses()
                }
            }

            binding.edtEducation.setOnEditTextClickCallback {
                if (educationOptions.isNotEmpty()) {
                    showEducationPicker(educationOptions)
                } else {
                    presenter.loadEducations()
                }
            }

            binding.edtProvince.setOnEditTextClickCallback {
                if (provinceOptions.isNotEmpty()) {
                    showProvincePicker(provinceOptions)
                } else {
                    presenter.loadProvinces()
                }
            }

            binding.edtCity.setOnEditTextClickCallback {
                // The city list is filtered by firstPart of the chosen province key. The district
                // and sub-district loads below likewise use firstPart of the city and district
                // keys.
                presenter.loadCities(
                    firstPart(province),
                )
            }

            binding.edtDistrict.setOnEditTextClickCallback {
                presenter.loadDistricts(
                    firstPart(city),
                )
            }

            binding.edtSubDistrict.setOnEditTextClickCallback {
                presenter.loadSubDistricts(
                    firstPart(district),
                )
            }

            binding.edtResidence.setOnEditTextClickCallback {
                if (residenceOptions.isNotEmpty()) {
                    showResidencePicker(residenceOptions)
                } else {
                    presenter.loadResidentialStatuses()
                }
            }
        }

        // Sets the button's initial state from the flags as they are now. Afterwards only the text
        // listeners change it.
        binding.btnNext.isEnabled = isFormValid()

        binding.btnNext.setClickListener {
            // Sets the shared loading flag before saving. Nothing in this handler resets it.
            userData.isLoading = true

            // When no draft exists, nothing is saved, but navigation below still happens.
            userData.tempUserData?.apply {
                ktp_number = binding.edtKtpNumber.text
                ktp_name = binding.edtName.text
                birth_place = binding.edtPlaceOfBirth.text
                // Raw fields are saved for the picker values; the birth date is converted back to
                // its stored format, and the raw phone is kept unless the field was edited.
                brith_date = try {
                    // Parse with the display format, then format with the stored format. If the
                    // text cannot be parsed or the parse yields null, the displayed text is saved
                    // as typed.
                    SimpleDateFormat(DateFormats.TRANSFER_DATE_AFTER_FORMAT).parse(binding.edtDateOfBirth.text)
                        ?.let { SimpleDateFormat(DateFormats.DEPOSIT_DETAIL_AFTER_FORMAT).format(it) } ?: binding.edtDateOfBirth.text
                } catch (e: ParseException) {
                    binding.edtDateOfBirth.text
                }
                mother_name = binding.edtMotherName.text
                // Unedited phone field: its text equals formatPhoneNumberZero of the raw number,
                // so the raw number is saved. Any edit makes the text differ, and the typed text
                // is saved instead.
                phone_number = if (binding.edtPhoneNumber.text == formatPhoneNumberZero(requireContext(), phoneNumber)) phoneNumber else binding.edtPhoneNumber.text
                gender = this@StepOneCCFragment.gender
                marital_status = maritalStatus
                education = this@StepOneCCFragment.education
                address = binding.edtAddress.text
                rt = binding.edtRt.text
                rw = binding.edtRw.text
                province = this@StepOneCCFragment.province
                city = this@StepOneCCFragment.city
                district = this@StepOneCCFragment.district
                subdistrict = this@StepOneCCFragment.subDistrict
                postal_code = binding.edtPostalCode.text
                residence_status = this@StepOneCCFragment.residenceStatus
                home_phone_number = binding.edtHomePhoneNumber.text
                referal_code = binding.edtSales.text.toString()
            }

            // Navigation happens right after the draft is updated. Step two reads the draft rather
            // than any arguments, since this passes null.
            findNavController().navigate(R.id.action_nav_step_one_to_nav_step_two, null)
        }
    }

    /**
     * All flags start false, so this stays false until each of the nineteen listeners has seen
     * non-empty text. One empty field is enough to disable Next again.
     */
    fun isFormValid(): Boolean {
        return ktpNumberValid
                && ktpNameValid
                && birthPlaceValid
                && birthDateValid
                && motherNameValid
                && phoneNumberValid
                && genderValid
                && maritalStatusValid
                && educationValid
                && addressValid
                && provinceValid
                && cityValid
                && districtValid
                && subDistrictValid
                && postalCodeValid
                && residenceValid
                && homePhoneValid
                && rtValid
                && rwValid
    }

    override fun onMessage(errorMessage: String, requestType: RequestStatus) {
        // Both reporters delegate to shared extension helpers together with the base class's util.
        showMessageDefaults(util, errorMessage)
    }

    override fun onError(e: Throwable, requestType: RequestStatus) {
        showFragmentErrorDefaults(util, e)
    }

    /**
     * Closes the loading dialog only when one is open, so extra calls do nothing.
     */
    override fun hideProgress() {
        if (util.isDialogShowing) {
            util.dismissDialog()
        }
    }

    /**
     * Opens the loading dialog, but only when none is showing, so repeated calls do not stack
     * dialogs.
     */
    override fun showError() {
        if (!util.isDialogShowing) {
            util.showLoading(requireActivity())
        }
    }

    /** The display language of the option names (the pickers' LANGUAGE_KEY). */
    val languageCode: String get() = requireActivity().currentLanguage()

    /** [showErrorDialog] and the pickers under the names the click listeners call them by. */
    fun showAlertDialog(title: String, message: String) = showErrorDialog(title, message)

    /**
     * Thin forwarders: the list fields and these methods let callers outside this class open the
     * same pickers and error sheet.
     */
    fun showProvinceOptions(list: List<GeneralOptionCCModel>) = showProvincePicker(list)

    fun showSecondListOptions(list: ArrayList<GeneralOptionCCModel>) = showMaritalStatusPicker(list)

    fun showThirdListOptions(list: List<GeneralOptionCCModel>) = showEducationPicker(list)

    fun showFourthListOptions(list: ArrayList<GeneralOptionCCModel>) = showResidencePicker(list)

    /**
     * Shows the message in a bottom sheet with an OK button. Its close listener does nothing, so
     * closing it leaves this screen's state untouched.
     */
    fun showErrorDialog(title: String, message: String) {
        val buttonText = getString(R.string.ok)
        val sheet = GlobalErrorSheet(
            titleError = title,
            detail = message,
            textButton = buttonText,
            iconRes = R.drawable.icon_error_broken_heart,
            listener = object : GlobalErrorSheet.CloseListener {
                override fun onClose() {
                }
            }
        )
        sheet.show(requireActivity().supportFragmentManager, sheet.sheetTag)
    }

    /**
     * This screen ignores postal list results. The card, terms, occupation, country, bank and
     * submit callbacks below are empty in the same way.
     */
    override fun onPostalListLoaded(result: List<CcMasterData>) {
    }

    /**
     * Replaces the cached provinces with the new result and opens the picker at once. A first tap
     * on the province field therefore loads and then shows the list without a second tap.
     */
    override fun onProvinceListLoaded(result: List<CcMasterData>) {
        provinceOptions.clear()
        provinceOptions.addAll(result.map {
            GeneralOptionCCModel(
                code = it.code,
                name = it.title,
                nameEn = it.titleEn
            )
        })
        showProvincePicker(provinceOptions)
    }

    /**
     * The city cache is refilled on each load, but here the sheet is built inline rather than
     * through a showXPicker method. The district and sub-district callbacks below follow the same
     * shape.
     */
    override fun onCityListLoaded(result: List<CcMasterData>) {
        cityOptions.clear()
        cityOptions.addAll(result.map {
            GeneralOptionCCModel(
                code = it.code,
                name = it.title,
                nameEn = it.titleEn
            )
        })
        viewBinding?.let { binding ->
            if (JsonHelper.instance == null) {
                synchronized(JsonHelper::class.java) {
                    if (JsonHelper.instance == null) {
                        JsonHelper.instance = JsonHelper()
                    }
                }
            }
            // The sheet receives the options as a JSON string under LIST_KEY rather than as
            // objects.
            val optionJson = JsonHelper.instance!!.toJson(cityOptions)
            val sheet = TransferOptionSheet()
            // SELECTION_KEY carries the key currently held for this field, and LANGUAGE_KEY the
            // language used to pick option names.
            sheet.arguments = bundleOf(
                "TITLE_KEY" to getString(R.string.city),
                "SUB_KEY" to getString(R.string.label_bs_city_desc),
                "SELECTION_KEY" to city,
                "LANGUAGE_KEY" to languageCode,
                "LIST_KEY" to optionJson
            )
            (sheet.showSheet(childFragmentManager) as TransferOptionSheet).setListener(object : TransferOptionSheet.OptionListener {
                override fun onItemSelected(model: GeneralOptionCCModel) {
                    // The key goes into the field used for saving and for the district load, while
                    // the edit text gets the name in the current language.
                    city = model.toKey()
                    binding.edtCity.setText(model.localizedName(languageCode))
                }

                override fun onClose() {
                    // Closing the sheet puts the field back into its inactive look.
                    binding.edtCity.setInactive(true)
                }
            })
        }
    }

    override fun onDistrictListLoaded(result: List<CcMasterData>) {
        districtOptions.clear()
        districtOptions.addAll(result.map {
            GeneralOptionCCModel(
                code = it.code,
                name = it.title,
                nameEn = it.titleEn
            )
        })
        viewBinding?.let { binding ->
            if (JsonHelper.instance == null) {
                synchronized(JsonHelper::class.java) {
                    if (JsonHelper.instance == null) {
                        JsonHelper.instance = JsonHelper()
                    }
                }
            }
            val optionJson = JsonHelper.instance!!.toJson(districtOptions)
            val sheet = TransferOptionSheet()
            sheet.arguments = bundleOf(
                "TITLE_KEY" to getString(R.string.label_district),
                "SUB_KEY" to getString(R.string.label_bs_district_desc),
                "SELECTION_KEY" to district,
                "LANGUAGE_KEY" to languageCode,
                "LIST_KEY" to optionJson
            )
            (sheet.showSheet(childFragmentManager) as TransferOptionSheet).setListener(object : TransferOptionSheet.OptionListener {
                override fun onItemSelected(model: GeneralOptionCCModel) {
                    district = model.toKey()
                    binding.edtDistrict.setText(model.localizedName(languageCode))
                }

                override fun onClose() {
                    binding.edtDistrict.setInactive(true)
                }
            })
        }
    }

    override fun onSubDistrictListLoaded(result: List<CcMasterData>) {
        subDistrictOptions.clear()
        // Sub-district options also carry each entry's postal code in the any property.
        subDistrictOptions.addAll(result.map {
            GeneralOptionCCModel(
                code = it.code,
                name = it.title,
                nameEn = it.titleEn,
                any = it.postal_code
            )
        })
        viewBinding?.let { binding ->
            if (JsonHelper.instance == null) {
                synchronized(JsonHelper::class.java) {
                    if (JsonHelper.instance == null) {
                        JsonHelper.instance = JsonHelper()
                    }
                }
            }
            val optionJson = JsonHelper.instance!!.toJson(subDistrictOptions)
            val sheet = TransferOptionSheet()
            sheet.arguments = bundleOf(
                "TITLE_KEY" to getString(R.string.sub_district),
                "SUB_KEY" to getString(R.string.label_bs_sub_district_desc),
                "SELECTION_KEY" to subDistrict,
                "LANGUAGE_KEY" to languageCode,
                "LIST_KEY" to optionJson
            )
            (sheet.showSheet(childFragmentManager) as TransferOptionSheet).setListener(object : TransferOptionSheet.OptionListener {
                override fun onItemSelected(model: GeneralOptionCCModel) {
                    subDistrict = model.toKey()
                    binding.edtSubDistrict.setText(model.localizedName(languageCode))
                }

                override fun onClose() {
                    binding.edtSubDistrict.setInactive(true)
                }
            })
        }
    }

    /**
     * The genders the bank lists (tapping the gender field asks for them): the picker opens with
     * them like the other master-data fields; a selection stores its key in gender.
     */
    override fun onGenderListLoaded(list: List<CcMasterData>) {
        val binding = viewBinding ?: return
        // Builds a fresh JsonHelper instead of the shared instance and passes no SUB_KEY, so this
        // sheet has no subtitle argument.
        val optionJson = JsonHelper().toJson(list.map { GeneralOptionCCModel(code = it.code, name = it.title, nameEn = it.titleEn) })
        val sheet = TransferOptionSheet()
        sheet.arguments = bundleOf(
            "TITLE_KEY" to getString(R.string.gender),
            "SELECTION_KEY" to gender,
            "LANGUAGE_KEY" to languageCode,
            "LIST_KEY" to optionJson
        )
        (sheet.showSheet(childFragmentManager) as TransferOptionSheet).setListener(object : TransferOptionSheet.OptionListener {
            override fun onItemSelected(model: GeneralOptionCCModel) {
                gender = model.toKey()
                binding.edtGender.setText(model.localizedName(languageCode))
            }

            override fun onClose() {
                binding.edtGender.setInactive(true)
            }
        })
    }

    override fun onTermsLoaded(result: List<CcCardTypeResp>) {
    }

    override fun onCardInfoLoaded(result: UserDataResp) {
    }

    override fun onTncLoaded(getTNCResp: CcTnc) {
    }

    override fun onMaritalStatusListLoaded(result: List<CcMasterData>) {
        // Same pattern as provinces: replace the cached marital statuses, then open the picker
        // with them. The education and residence callbacks below do the same for their lists.
        maritalStatusOptions.clear()
        maritalStatusOptions.addAll(result.map {
            GeneralOptionCCModel(
                code = it.code,
                name = it.title,
                nameEn = it.titleEn
            )
        })
        showMaritalStatusPicker(maritalStatusOptions)
    }

    override fun onOccupationLoaded(result: List<CcMasterData>) {
    }

    override fun onEducationListLoaded(result: List<CcMasterData>) {
        educationOptions.clear()
        educationOptions.addAll(result.map {
            GeneralOptionCCModel(
                code = it.code,
                name = it.title,
                nameEn = it.titleEn
            )
        })
        showEducationPicker(educationOptions)
    }

    override fun onResidenceListLoaded(result: List<CcMasterData>) {
        residenceOptions.clear()
        residenceOptions.addAll(result.map {
            GeneralOptionCCModel(
                code = it.code,
                name = it.title,
                nameEn = it.titleEn
            )
        })
        showResidencePicker(residenceOptions)
    }

    override fun onCountryLoaded(result: List<CcMasterData>) {
    }

    override fun onBankListLoaded(result: List<CcMasterData>) {
    }

    override fun onSubmitResult(result: PostSaveResp) {
    }

    /**
     * Builds the education sheet from the given list. The current education key is passed as the
     * selection, and the chosen key replaces it.
     */
    fun showEducationPicker(list: List<GeneralOptionCCModel>) {
        val binding = viewBinding ?: return
        // The option list is handed to the sheet as JSON
        if (JsonHelper.instance == null) {
            synchronized(JsonHelper::class.java) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = JsonHelper()
                }
            }
        }
        val optionJson = JsonHelper.instance!!.toJson(list)
        val sheet = TransferOptionSheet()
        sheet.arguments = bundleOf(
            "TITLE_KEY" to getString(R.string.education),
            "SUB_KEY" to getString(R.string.label_bs_education_desc),
            "SELECTION_KEY" to education,
            "LANGUAGE_KEY" to languageCode,
            "LIST_KEY" to optionJson
        )

        (sheet.showSheet(childFragmentManager) as TransferOptionSheet).setListener(object : TransferOptionSheet.OptionListener {
            override fun onItemSelected(model: GeneralOptionCCModel) {
                education = model.toKey()
                binding.edtEducation.setText(model.localizedName(languageCode))
            }

            override fun onClose() {
                binding.edtEducation.setInactive(true)
            }
        })
    }

    /**
     * Same sheet setup for marital statuses. The chosen option's key goes into maritalStatus,
     * which Next saves as marital_status.
     */
    fun showMaritalStatusPicker(list: ArrayList<GeneralOptionCCModel>) {
        val binding = viewBinding ?: return
        if (JsonHelper.instance == null) {
            synchronized(JsonHelper::class.java) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = JsonHelper()
                }
            }
        }
        val optionJson = JsonHelper.instance!!.toJson(list)
        val sheet = TransferOptionSheet()
        sheet.arguments = bundleOf(
            "TITLE_KEY" to getString(R.string.marital_status),
            "SUB_KEY" to getString(R.string.label_bs_marital_desc),
            "SELECTION_KEY" to maritalStatus,
            "LANGUAGE_KEY" to languageCode,
            "LIST_KEY" to optionJson
        )

        (sheet.showSheet(childFragmentManager) as TransferOptionSheet).setListener(object : TransferOptionSheet.OptionListener {
            override fun onItemSelected(model: GeneralOptionCCModel) {
                maritalStatus = model.toKey()
                binding.edtMarital.setText(model.localizedName(languageCode))
            }

            override fun onClose() {
                binding.edtMarital.setInactive(true)
            }
        })
    }

    /**
     * Province sheet. Besides storing the choice, it clears the dependent address fields when the
     * province actually changes.
     */
    fun showProvincePicker(list: List<GeneralOptionCCModel>) {
        val binding = viewBinding ?: return
        if (JsonHelper.instance == null) {
            synchronized(JsonHelper::class.java) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = JsonHelper()
                }
            }
        }
        val optionJson = JsonHelper.instance!!.toJson(list)
        val sheet = TransferOptionSheet()
        sheet.arguments = bundleOf(
            "TITLE_KEY" to getString(R.string.province),
            "SUB_KEY" to getString(R.string.label_bs_province_desc),
            "SELECTION_KEY" to province,
            "LANGUAGE_KEY" to languageCode,
            "LIST_KEY" to optionJson
        )

        (sheet.showSheet(childFragmentManager) as TransferOptionSheet).setListener(object : TransferOptionSheet.OptionListener {
            override fun onItemSelected(model: GeneralOptionCCModel) {
                // A different province invalidates the dependent address fields
                if (model.code != firstPart(province)) {
                    binding.apply {
                        edtCity.setText("")
                        edtDistrict.setText("")
                        edtSubDistrict.setText("")
                        this@StepOneCCFragment.city = ""
                        // The province key is blanked here and overwritten with the new key just
                        // below, so after a change it always holds the new selection.
                        this@StepOneCCFragment.province = ""
                        edtPostalCode.setText("")
                    }
                }
                province = model.toKey()
                binding.edtProvince.setText(model.localizedName(languageCode))
            }

            override fun onClose() {
                binding.edtProvince.setInactive(true)
            }
        })
    }

    /**
     * Residence sheet. It follows the same shape as the other pickers; the chosen key goes into
     * residenceStatus, which Next saves as residence_status.
     */
    fun showResidencePicker(list: ArrayList<GeneralOptionCCModel>) {
        val binding = viewBinding ?: return
        if (JsonHelper.instance == null) {
            synchronized(JsonHelper::class.java) {
                if (JsonHelper.instance == null) {
                    JsonHelper.instance = JsonHelper()
                }
            }
        }
        val optionJson = JsonHelper.instance!!.toJson(list)
        val sheet = TransferOptionSheet()
        sheet.arguments = bundleOf(
            "TITLE_KEY" to getString(R.string.label_residence),
            "SUB_KEY" to getString(R.string.label_bs_residence_desc),
            "SELECTION_KEY" to residenceStatus,
            "LANGUAGE_KEY" to languageCode,
            "LIST_KEY" to optionJson
        )

        (sheet.showSheet(childFragmentManager) as TransferOptionSheet).setListener(object : TransferOptionSheet.OptionListener {
            override fun onItemSelected(model: GeneralOptionCCModel) {
                residenceStatus = model.toKey()
                binding.edtResidence.setText(model.localizedName(languageCode))
            }

            override fun onClose() {
                binding.edtResidence.setInactive(true)
            }
        })
    }
}
