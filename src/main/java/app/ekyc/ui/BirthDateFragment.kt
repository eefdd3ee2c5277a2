/*
 * Shows an onboarding personal-data form and prefills it from a KTP OCR result, from a previously
 * submitted model, or from both, each passed as a JSON string in the arguments. setupViews fills
 * the visible fields and the hidden codes (religion, gender, marital, location, `apiBirthDate`),
 * attaches click and validation listeners, and registers the fields that control the submit
 * button. On submit, the birth year is checked, the form is copied into `savedFormBundle`, and an
 * `OnboardingPersonalDataModel` goes to the presenter. The presenter answers through
 * `onRateLoaded`, which opens the next step, or through an error callback, which drops the copy.
 * Marital options are also fetched through the presenter and shown in `showBillList`.
 */
package app.ekyc.ui

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import api.model.ListItemDataResponse
import api.model.MasterDataModel
import api.model.NikValidateResponse
import api.model.OcrKtpData
import api.model.OnboardingOccupationModel
import api.model.OnboardingPersonalDataModel
import app.api2.BindingFragment
import app.ocr.handler.RegistrationPresenter
import app.ui.sheet.ItemSelectionSheet
import app.ui.sheet.SelectionBottomSheet
import app.util2.getSavedLanguage
import app.util3.AppHelper
import app.util3.DateFormatter
import app.util3.DebouncedClickListener
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.FragmentPersonalDataBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Personal data form.
 */

class BirthDateFragment : BindingFragment<FragmentPersonalDataBinding>() {

    /** KTP OCR result. */
    private var ocrData: OcrKtpData? = null

    /** Previously entered personal data. */
    private var modelArgument: OnboardingPersonalDataModel? = null

    /**
     * Copy of the form taken just before a submit request; onResume writes it back into the views.
     * Every error callback and onDestroyView set it to null, so it only lives between a submit and
     * its failure or the view's destruction.
     */
    private var savedFormBundle: Bundle? = null
    /**
     * Preset date for the picker, with a month index that is zero-based like `Calendar.MONTH`;
     * while `birthYear` is 0, showDatePicker opens on today instead.
     */
    @JvmField var birthYear = ZERO
    @JvmField var birthMonth = ZERO
    @JvmField var birthDay = ZERO

    // region codes

    private lateinit var religionCode: String
    /**
     * These lateinit codes must be set by the OCR block, the model block or onResume before
     * onSubmitClick reads them; reading one that was never set throws
     * UninitializedPropertyAccessException.
     */
    lateinit var genderCode: String
    lateinit var maritalCode: String
    private lateinit var provinceCode: String
    private lateinit var cityCode: String
    private lateinit var districtCode: String
    private lateinit var subDistrictCode: String
    private lateinit var zipCode: String

    /** Date of birth in `yyyyMMdd` format. */
    lateinit var apiBirthDate: String

    /**
     * Both sheets are rebuilt every time they are shown, so a sheet only exists once its picker
     * has been opened.
     */
    lateinit var maritalStatusSheet: SelectionBottomSheet
    lateinit var genderSheet: ItemSelectionSheet

    /** Marital options (master data). */
    private var maritalStatusOptions: List<MasterDataModel> = emptyList()

    /** Personal data submitted to the presenter. */
    private lateinit var model: OnboardingPersonalDataModel


    // lifecycle

    override fun setupViews() {

        // reading input (OCR / editable model)
        arguments?.let { bundle ->
            ocrData = Gson().fromJson(
                bundle.getString("ocr"),
                OcrKtpData::class.java
            )
            modelArgument = Gson().fromJson(
                bundle.getString("model"),
                OnboardingPersonalDataModel::class.java
            )
        }

        // Regex input filters
        context?.let { ctx ->
            binding.nameInputLayout.setRegexFilter(ctx.getString(R.string.alphabet_space_regex))
            binding.motherNameInputLayout.setRegexFilter(ctx.getString(R.string.alphabet_space_regex))
            binding.placeOfBirthInputLayout.setRegexFilter(ctx.getString(R.string.alphabet_space_regex))
            binding.addressInputLayout.setRegexFilter(ctx.getString(R.string.address_regex))
        }

        // Autofill values from KTP OCR return value.
        ocrData?.let { ocr ->
            binding.etKtp.text = ocr.idNumber
            binding.nameInputLayout.inputText = ocr.name

            // OCR religion text in lowercase English or Indonesian spelling becomes a three-letter
            // code; any text not listed, including null, gets the `else` code.
            religionCode = when (ocr.religion) {
                "buddha", "budha" -> "BUD"
                "christian", "kristen" -> "PRO"
                "catholic", "katolik" -> "KAT"
                "hindu" -> "HIN"
                "islam" -> "ISL"
                "kong hu chu" -> "KHC"
                "shinto" -> "SHO"
                else -> "LLN"
            }

            binding.addressInputLayout.inputText = ocr.address

            // English UI gets the English label. Any other language keeps the Indonesian OCR value
            // as it is. An unrecognised value leaves the field empty, so the user has to pick it.
            val genderText = if (languageCode == "en") when (ocr.gender) {
                "PEREMPUAN" -> "FEMALE"
                "LAKI-LAKI" -> "MALE"
                else -> ""
            } else when (ocr.gender) {
                "PEREMPUAN" -> "PEREMPUAN"
                "LAKI-LAKI" -> "LAKI-LAKI"
                else -> ""
            }
            binding.tvGender.text = genderText

            val maritalText = if (languageCode == "en") when (ocr.maritalStatus) {
                "KAWIN" -> "MARRIED"
                "CERAI HIDUP" -> "DIVORCED"
                "CERAI MATI" -> "WIDOWED"
                "BELUM KAWIN" -> "SINGLE"
                else -> ""
            } else when (ocr.maritalStatus) {
                "KAWIN" -> "KAWIN"
                "CERAI HIDUP" -> "CERAI HIDUP"
                "CERAI MATI" -> "CERAI MATI"
                "BELUM KAWIN" -> "BELUM KAWIN"
                else -> ""
            }
            binding.tvMaritalStatus.text = maritalText

            // The code does not depend on the UI language: the four Indonesian statuses become A
            // to D, and anything else becomes an empty code.
            maritalCode = when (ocr.maritalStatus) {
                "KAWIN" -> "B"
                "BELUM KAWIN" -> "A"
                "CERAI HIDUP" -> "C"
                "CERAI MATI" -> "D"
                else -> ""
            }
            genderCode = when (ocr.gender) {
                "LAKI-LAKI" -> "M"
                "PEREMPUAN" -> "F"
                else -> ""
            }

            // The combined birthplace-and-birthday field is always parsed, because its date can be
            // preferred below even when the separate fields are present.
            val dobData = RegistrationPresenter.parseFullName(ocr.birthPlaceBirthday ?: "")

            // The literal text "NULL" in either separate field means OCR could not split them, so
            // place and date come from the combined parse instead.
            if (ocr.placeOfBirth.equals("NULL", ignoreCase = true)
                || ocr.birthday.equals("NULL", ignoreCase = true)
            ) {
                binding.placeOfBirthInputLayout.inputText = dobData.place
                // When the combined date is not a strict dd-MM-yyyy date, the display is cleared
                // and `apiBirthDate` is left unset for this path.
                if (!isValidDate(dobData.date)) {
                    binding.tvTanggalLahir.text = ""
                } else {
                    binding.tvTanggalLahir.text =
                        DateFormatter.formatDate(dobData.date, "dd-MM-yyyy", "dd-MM-yyyy")
                    apiBirthDate =
                        DateFormatter.formatDate(dobData.date, "yyyyMMdd", "dd-MM-yyyy")
                }
            } else {
                binding.placeOfBirthInputLayout.inputText = ocr.placeOfBirth
                // The third argument is the source pattern and the second the target: here the
                // separate birthday arrives as yyyy/MM/dd and is shown as dd-MM-yyyy.
                binding.tvTanggalLahir.text = DateFormatter.formatDate(
                    ocr.birthday,
                    "dd-MM-yyyy",
                    "yyyy/MM/dd"
                )
                // The combined date wins when it is valid; otherwise the separate birthday is
                // converted to yyyyMMdd, so the display and the API value can come from different
                // sources.
                apiBirthDate = if (isValidDate(dobData.date)) {
                    DateFormatter.formatDate(dobData.date, "yyyyMMdd", "dd-MM-yyyy")
                } else {
                    DateFormatter.formatDate(ocr.birthday, "yyyyMMdd", "yyyy/MM/dd")
                }
            }

            // Default location codes.
            provinceCode = "6"
            cityCode = "158"
            districtCode = "1960"
            subDistrictCode = "36946"
            zipCode = "10340"
        }

        // Autofill from a previously saved model.
        modelArgument?.let { m ->
            binding.etKtp.text = m.nik
            // This block runs after the OCR block, so when both arguments are present the saved
            // model overwrites the OCR values field by field.
            binding.nameInputLayout.inputText = m.custName
            binding.motherNameInputLayout.inputText = m.motherName
            // The saved `dob` is in yyyyMMdd and is shown as dd-MM-yyyy; an empty or null value
            // clears the display, and an unparsable one is shown raw after being logged.
            try {
                if (!m.dob.isNullOrEmpty()) {
                    val inputFormat = SimpleDateFormat("yyyyMMdd")
                    val outputFormat = SimpleDateFormat("dd-MM-yyyy")
                    val date = inputFormat.parse(m.dob)
                    binding.tvTanggalLahir.text = date?.let { outputFormat.format(it) } ?: ""
                } else {
                    binding.tvTanggalLahir.text = ""
                }
            } catch (e: ParseException) {
                AppHelper.recordException(e)
                binding.tvTanggalLahir.text = m.dob
            }
            // The raw value is kept as the API date even if it could not be displayed; a null
            // `dob` keeps whatever the OCR block set.
            m.dob?.let { apiBirthDate = it }

            binding.placeOfBirthInputLayout.inputText = m.pob
            binding.tvMaritalStatus.text =
                AppHelper.pickPart(m.maritalStatus, languageCode)
            binding.addressInputLayout.inputText = m.idcardAddr

            // Only the codes "M" and "F" get a localised label; any other value leaves the gender
            // text empty.
            val genderTitle = when {
                m.sex.equals("M") -> getString(R.string.male)
                m.sex.equals("F") -> getString(R.string.female)
                else -> ""
            }
            binding.tvGender.text = genderTitle

            religionCode = AppHelper.getMasterDataCode(m.religion)
            genderCode = m.sex!!
            maritalCode = AppHelper.getMasterDataCode(m.maritalStatus)
            provinceCode = AppHelper.getMasterDataCode(m.idcardProvince)
            cityCode = AppHelper.getMasterDataCode(m.idcardCity)
            districtCode = AppHelper.getMasterDataCode(m.idcardDistrict)
            subDistrictCode = AppHelper.getMasterDataCode(m.idcardSubdistrict)
            zipCode = AppHelper.getMasterDataCode(m.idcardZipCode)
        }

        // Click handlers
        binding.btnSubmit.setOnClickListener(clickListener)
        binding.tvGender.setOnClickListener(clickListener)
        binding.tvMaritalStatus.setOnClickListener(clickListener)
        binding.tvTanggalLahir.setOnClickListener(clickListener)

        // Validation callbacks
        binding.nameInputLayout.setInputTextListener(NameInputCallback(this))
        binding.motherNameInputLayout.setInputTextListener(MotherNameValidator(this))
        binding.placeOfBirthInputLayout.setInputTextListener(PlaceOfBirthValidator(this))
        binding.addressInputLayout.setInputTextListener(AddressValidator(this))

        // Fields that enable the submit button
        val nonCustomFields =
            arrayListOf(binding.etKtp, binding.tvTanggalLahir, binding.tvGender, binding.tvMaritalStatus)
        val customFields =
            arrayListOf(
                binding.nameInputLayout,
                binding.motherNameInputLayout,
                binding.placeOfBirthInputLayout,
                binding.addressInputLayout
            )

        // Both lists are cleared before filling, so running setupViews again does not register the
        // same field twice.
        submitButton = binding.btnSubmit
        this.customFields.clear()
        textFields.clear()
        textFields.addAll(nonCustomFields)
        this.customFields.addAll(customFields)

        // register for non-custom fields
        nonCustomFields.forEach { it.addTextChangedListener(textWatcher) }

        // Called last, after all autofill, so the first button state takes the prefilled text into
        // account.
        updateButtonState()
    }

    // Restoring form state

    /** Restores the form from the saved bundle when returning to this fragment. */
    override fun onResume() {
        super.onResume()
        // No copy means no earlier submit, or one that failed, so the values set in setupViews
        // stay. The keys match those written in onSubmitClick, and missing codes fall back to
        // empty strings.
        val b = savedFormBundle ?: return
        binding.tvGender.text = b.getString("gender")
        binding.tvMaritalStatus.text = b.getString("marital_status")
        religionCode = b.getString("religion_code", "")
        genderCode = b.getString("gender_code", "")
        maritalCode = b.getString("marital_status_code", "")
        provinceCode = b.getString("province_code", "")
        cityCode = b.getString("city_code", "")
        districtCode = b.getString("district_code", "")
        subDistrictCode = b.getString("sub_district_code", "")
        binding.tvTanggalLahir.text = b.getString("dob")
        apiBirthDate = b.getString("dob_param", "")
        binding.placeOfBirthInputLayout.inputText = b.getString("place_of_birth")
        binding.nameInputLayout.inputText = b.getString("name")
        binding.motherNameInputLayout.inputText = b.getString("mother_name")
        binding.addressInputLayout.inputText = b.getString("address")
    }

    override fun onDestroyView() {
        savedFormBundle = null
        super.onDestroyView()
    }

    /** Checks that the value is a valid `dd-MM-yyyy` date. */
    private fun isValidDate(value: String): Boolean {
        // Checking the length first rejects strings without zero padding before parsing.
        // Non-lenient parsing makes an impossible day or month throw instead of rolling over into
        // the next month.
        if (value.length != "dd-MM-yyyy".length) return false
        val format = SimpleDateFormat("dd-MM-yyyy").apply { isLenient = false }
        return try {
            format.parse(value.trim { it <= ' ' })
            true
        } catch (e: ParseException) {
            false
        }
    }

    // Click handling

    private fun onSubmitClick() {
        // The variable starts as the full yyyyMMdd value and, if parsing succeeds, is replaced by
        // its four-digit year.
        var dateOfBirth = apiBirthDate

        // Birth year must lie between 100 and 16 years before the current year.
        val isValid = if (dateOfBirth.isNotEmpty()) {
            // If parsing throws, the variable keeps all eight digits, e.g. 19900101. That number
            // lies far outside the year range, so the check fails and the error dialog is shown.
            try {
                val parsed = SimpleDateFormat("yyyyMMdd").parse(dateOfBirth)
                dateOfBirth = SimpleDateFormat("yyyy").format(parsed!!)
            } catch (e: ParseException) {
                AppHelper.recordException(e)
            }
            // Only whole years are compared: a birth year exactly 16 years before the current year
            // passes even before the birthday, while one 15 years back fails. An empty
            // `apiBirthDate` fails at once.
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            val age = dateOfBirth.toIntOrNull() ?: 0
            age in (currentYear - 100)..(currentYear - 16)
        } else false

        if (!isValid) {
            dialogHelper.showDismissibleFailedDialog(
                context,
                R.drawable.regis_failed,
                requireActivity().getString(R.string.failed),
                requireActivity().getString(R.string.dob_invalid)
            )
            return
        }

        // Form state
        savedFormBundle = Bundle().apply {
            putString("gender", binding.tvGender.text.toString())
            putString("marital_status", binding.tvMaritalStatus.text.toString())
            putString("religion_code", religionCode)
            putString("gender_code", genderCode)
            putString("marital_status_code", maritalCode)
            putString("province_code", provinceCode)
            putString("city_code", cityCode)
            putString("district_code", districtCode)
            putString("sub_district_code", subDistrictCode)
            putString("dob", binding.tvTanggalLahir.text.toString())
            putString("dob_param", apiBirthDate)
            putString("name", binding.nameInputLayout.inputText)
            putString("mother_name", binding.motherNameInputLayout.inputText)
            putString("place_of_birth", binding.placeOfBirthInputLayout.inputText)
            putString("address", binding.addressInputLayout.inputText)
        }

        // data model
        setLoading(true)
        // Arguments are positional: the address text and the five location codes appear twice, so
        // both positions in the model get the same values, while the name, mother's name, date,
        // marital code, KTP number, place, religion and gender appear once.
        model = OnboardingPersonalDataModel(
            "",
            binding.motherNameInputLayout.inputText,
            binding.nameInputLayout.inputText,
            null,
            apiBirthDate,
            binding.addressInputLayout.inputText,
            cityCode,
            districtCode,
            provinceCode,
            subDistrictCode,
            zipCode,
            binding.addressInputLayout.inputText,
            cityCode,
            districtCode,
            provinceCode,
            subDistrictCode,
            zipCode,
            maritalCode,
            binding.etKtp.text.toString(),
            binding.placeOfBirthInputLayout.inputText,
            religionCode,
            genderCode
        )

        // The request result arrives later through onRateLoaded or one of the error callbacks,
        // which turn off the loading state set above.
        presenter.submitPersonalData(model)
    }

    private fun showGenderSheet() {
        // The labels are the localised male and female strings; the chosen item is handled by
        // GenderPickCallback.
        genderSheet = ItemSelectionSheet(
            getString(R.string.gender),
            listOf(getString(R.string.male), getString(R.string.female)),
            GenderPickCallback(this)
        )
        genderSheet.show(parentFragmentManager, genderSheet.tag)
    }

    private fun showDatePicker() {
        val context = context ?: return
        // The saved language picks English or Indonesian for the calendar; any value other than
        // "en" falls back to Indonesian.
        val locale = if ("en".equals(getSavedLanguage(context), ignoreCase = true))
            Locale.ENGLISH else Locale("in", "ID")
        val today = Calendar.getInstance(locale)
        var year = birthYear
        var month = birthMonth
        var day = birthDay
        // A year of 0 means no date has been preset, so the picker starts on today's date.
        if (year == 0) {
            year = today.get(Calendar.YEAR)
            month = today.get(Calendar.MONTH)
            day = today.get(Calendar.DAY_OF_MONTH)
        }
        val dialog = DatePickerDialog(context, BirthDateSetListener(this), year, month, day)
        // Limiting the picker to the current moment blocks future dates; the age rule itself is
        // enforced only in onSubmitClick.
        dialog.datePicker.maxDate = Date().time
        dialog.show()
    }

    // ViewBindingProvider

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentPersonalDataBinding =
        FragmentPersonalDataBinding::inflate

    // Presenter callbacks

    /** Opens the next form step. */
    override fun onRateLoaded(item: OnboardingOccupationModel) {
        setLoading(false)
        // `model` was set in onSubmitClick before the request, so it is initialised when this
        // callback arrives.
        val data = model
        openFragmentWithStack(
            OccupationFormFragment().apply {
                // The next step gets the presenter's item and the submitted personal data as JSON,
                // the same way this fragment reads its own `model` argument.
                arguments = Bundle().apply {
                    putString("item", Gson().toJson(item))
                    putString("model", Gson().toJson(data))
                }
            },
            R.string.create_account,
            4
        )
    }

    // SelectionPicker

    override fun showBillList(items: List<MasterDataModel>) {
        setLoading(false)
        // The marital list arrives through this callback after the marital field's click starts
        // the load; the sheet is shown only once the data is there.
        maritalStatusOptions = items
        maritalStatusSheet = SelectionBottomSheet(
            getString(R.string.marital_status),
            items,
            ProviderPickCallback(this)
        )
        maritalStatusSheet.show(parentFragmentManager, maritalStatusSheet.tag)
    }

    // Results and errors

    override fun onLoadError(e: Throwable) {
        // Each failure path stops the loading state and drops the saved copy, so a failed submit
        // is not replayed by onResume.
        setLoading(false)
        savedFormBundle = null
        handleError(e)
    }

    /**
     * A response that arrives here carries a message that is shown as an error, and it is handled
     * like a failure.
     */
    override fun onBankLoaded(items: ListItemDataResponse) {
        setLoading(false)
        savedFormBundle = null
        showErrorMessage(items.message)
    }

    override fun onLimitLoaded(item: NikValidateResponse) {
        setLoading(false)
        savedFormBundle = null
        showErrorMessage(item.message)
    }

    override fun onUpdateError(e: Throwable) {
        setLoading(false)
        savedFormBundle = null
        handleError(e)
    }

    /**
     * Handles clicks on the submit button and the pickers.
     */
    private val clickListener = ClickListener()

    /**
     * Click dispatcher.
     */
    private inner class ClickListener : DebouncedClickListener(true) {

        // Views are matched by identity against the binding, so a click from any other view does
        // nothing.
        override fun onSafeClick(v: View?) {
            val b = binding
            when (v) {

                b.btnSubmit -> onSubmitClick()

                b.tvGender -> showGenderSheet()

                // The marital sheet is not opened directly: loading starts here, and showBillList
                // opens the sheet when the options arrive.
                b.tvMaritalStatus -> {
                    setLoading(true)
                    presenter.loadMaritalStatus(languageCode)
                }

                b.tvTanggalLahir -> showDatePicker()
            }
        }
    }

    companion object {
        /** Initial date picker value. */
        const val ZERO = 0
        const val DEFAULT_INDEX = 0
    }
}
