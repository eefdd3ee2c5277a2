/*
 * Collects an applicant's personal data for account opening. It prefills the form from OCR results
 * of an ID card, or from a saved KpPersonalDataModel, both passed as JSON arguments. The user
 * picks gender, marital status, education, dependants and birth date through sheets and a date
 * picker. On submit it checks the birth year and sends a KpPersonalDataModel through the
 * presenter. The list pickers start a presenter load whose callback shows a sheet. A successful
 * submit first snapshots the form into savedBundle, which onResume writes back. onAccountLoaded
 * then adds this form's address, RT and RW to the returned model and opens AddressFormFragment.
 */
package app.address.form

import android.app.DatePickerDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import api.model.KPAddressModel
import api.model.KpPersonalDataModel
import api.model.ListItemDataResponse
import api.model.MasterDataModel
import api.model.OcrKtpData
import api.model.TelephonyConfigRequest
import app.ui.sheet.ItemSelectionSheet
import app.ui.sheet.SelectionBottomSheet
import app.util2.getSavedLanguage
import app.util3.AppHelper
import app.util3.DateFormatter
import app.util3.DebouncedClickListener
import com.google.gson.Gson
import com.elvera.mbanking.R
import com.elvera.mbanking.databinding.FragmentKpPersonalDataBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class PersonalDataFragment : BaseKpFragment<FragmentKpPersonalDataBinding>() {

    companion object {
        /**
         * A yearSelected equal to this value means no date has been chosen yet, so the date picker
         * opens on today instead.
         */
        const val DEFAULT_FLAG = 0
    }

    /**
     * Read when the date picker opens. The month is passed straight to DatePickerDialog, which
     * counts months from zero.
     */
    @JvmField var yearSelected = 0
    @JvmField var monthSelected = 0
    @JvmField var daySelected = 0
    /**
     * These codes are what submit sends; the matching human-readable texts live only in the views
     * and in savedBundle.
     */
    lateinit var religionCode: String
    lateinit var genderCode: String
    lateinit var maritalCode: String
    lateinit var eduCode: String
    lateinit var dependantCode: String
    /**
     * Kept as yyyyMMdd, the form the submitted model and the saved model use, while tvTanggalLahir
     * shows dd-MM-yyyy.
     */
    lateinit var dateOfBirthParam: String
    lateinit var address: String
    lateinit var rt: String
    lateinit var rw: String
    lateinit var submittedModel: KpPersonalDataModel
    var ocrResult: OcrKtpData? = null
    var savedModel: KpPersonalDataModel? = null
    /**
     * Snapshot of every field taken on a valid submit, restored in onResume and dropped in
     * onDestroyView.
     */
    var savedBundle: Bundle? = null

    lateinit var genderSheet: ItemSelectionSheet
    lateinit var maritalStatusSheet: SelectionBottomSheet
    lateinit var eduSheet: SelectionBottomSheet
    lateinit var dependantSheet: SelectionBottomSheet

    /**
     * Each list is replaced by the latest load before its sheet is built.
     */
    var maritalStatusList: List<MasterDataModel> = emptyList()
    var eduList: List<MasterDataModel> = emptyList()
    var dependantList: List<MasterDataModel> = emptyList()

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentKpPersonalDataBinding = FragmentKpPersonalDataBinding::inflate

    override fun setupView() {
        arguments?.also {
            // Gson returns null for a null JSON string, so a missing key leaves the matching field
            // null and its prefill block is skipped.
            ocrResult = Gson().fromJson(it.getString("ocr"), OcrKtpData::class.java)
            savedModel = Gson().fromJson(it.getString("model"), KpPersonalDataModel::class.java)
        }

        // The same character-filter pattern from resources is applied to the name, mother's name
        // and place of birth inputs.
        context?.also { ctx ->
            binding.nameInputLayout.setRegexFilter(
                ctx.getString(R.string.alphabet_space_regex)
            )
            binding.motherNameInputLayout.setRegexFilter(
                ctx.getString(R.string.alphabet_space_regex)
            )
            binding.placeOfBirthInputLayout.setRegexFilter(
                ctx.getString(R.string.alphabet_space_regex)
            )
        }

        ocrResult?.also { ocr ->
            with(binding) {
                etKtp.text = ocr.idNumber

                // Kolom nama
                nameInputLayout.setInputText(ocr.name)

                // The OCR field holds place and date joined by ", ", e.g. "PLACE, dd-MM-yyyy". The
                // fields are filled only when both parts exist.
                ocr.birthPlaceBirthday?.split(", ")?.also { birth ->
                    if (birth.isNotEmpty() && birth.size > 1) {
                        placeOfBirthInputLayout.setInputText(birth[0])
                        // The date must be exactly ten characters and parse strictly, so a value
                        // such as month 13 is rejected rather than rolled over.
                        val isDateFilled = if (birth[1].length == 10) {
                            try {
                                SimpleDateFormat("dd-MM-yyyy")
                                    .apply { isLenient = false }
                                    .parse(birth[1].trim())
                                true
                            } catch (e: ParseException) {
                                false
                            }
                        } else false

                        if (isDateFilled) {
                            tvTanggalLahir.text = DateFormatter.formatDate(
                                birth[1],
                                "dd-MM-yyyy",
                                "dd-MM-yyyy"
                            )
                            // Converts the same OCR text into the yyyyMMdd form that submit and
                            // the age check expect.
                            dateOfBirthParam = DateFormatter.formatDate(
                                birth[1],
                                "yyyyMMdd",
                                "dd-MM-yyyy"
                            )
                        } else {
                            // An unreadable OCR date leaves the field blank, so the user has to
                            // pick a date.
                            tvTanggalLahir.text = ""
                        }
                    }
                }

                // The OCR text is matched exactly and case-sensitively, and several spellings
                // share one code. Anything else, including null, becomes LLN.
                religionCode = when (ocr.religion) {
                    "buddha" -> "BUD"
                    "katolik" -> "KAT"
                    "shinto" -> "SHO"
                    "christian" -> "PRO"
                    "kristen" -> "PRO"
                    "kong hu chu" -> "KHC"
                    "catholic" -> "KAT"
                    "budha" -> "BUD"
                    "hindu" -> "HIN"
                    "islam" -> "ISL"
                    else -> "LLN"
                }

                // The template turns a null value into the text "null". RT and RW below are split
                // from one "rt/rw" value: "001/002" gives rt "001" and rw "002", and text without
                // a slash leaves both empty.
                address = "${ocr.address}"

                "${ocr.rtrw}".split("/").also { rtrw ->
                    rt = if (rtrw.isNotEmpty() && rtrw.size > 1) rtrw[0] else ""
                }

                "${ocr.rtrw}".split("/").also { rtrw ->
                    rw = if (rtrw.isNotEmpty() && rtrw.size > 1) rtrw[1] else ""
                }
            }
        }

        // Runs after the OCR block, so a saved model overrides any OCR values for the fields it
        // sets.
        savedModel?.also { saved ->
            with(binding) {
                etKtp.text = saved.nik
                nameInputLayout.setInputText(saved.custName)
                motherNameInputLayout.setInputText(saved.custMothersName)

                // Stored as yyyyMMdd, shown as dd-MM-yyyy
                tvTanggalLahir.text = try {
                    val dob: String? = saved.dob
                    if (!dob.isNullOrEmpty()) {
                        // If the saved dob does not parse, the exception is recorded and the raw
                        // stored text is shown instead.
                        val date = SimpleDateFormat("yyyyMMdd").parse(dob)
                        "${date?.let { SimpleDateFormat("dd-MM-yyyy").format(it) }}"
                    } else {
                        ""
                    }
                } catch (e: ParseException) {
                    AppHelper.recordException(e)
                    "${saved.dob}"
                }
                dateOfBirthParam = saved.dob

                placeOfBirthInputLayout.setInputText(saved.placeOfBirth)
                tvMaritalStatus.text = AppHelper.pickPart(saved.maritalStatus, languageCode)
                // Only "M" and "F" map to a label; any other value shows an empty gender.
                tvGender.text = when (saved.sex) {
                    "M" -> getString(R.string.male)
                    "F" -> getString(R.string.female)
                    else -> ""
                }
                tvEdu.text = AppHelper.pickPart(saved.education, languageCode)
                tvDependant.text = saved.numberDependent

                religionCode = AppHelper.getMasterDataCode(saved.religion)
                genderCode = saved.sex
                maritalCode = AppHelper.getMasterDataCode(saved.maritalStatus)
                eduCode = AppHelper.getMasterDataCode(saved.education)
                // The dependant count serves as both its display text and its code.
                dependantCode = saved.numberDependent

                address = "${saved.idcardAddr}"
                rt = "${saved.idcardRt}"
                rw = "${saved.idcardRw}"
            }
        }

        // Every tappable view shares one debounced listener, which branches on the clicked view.
        binding.btnSubmit.setOnClickListener(clickListener)
        binding.tvGender.setOnClickListener(clickListener)
        binding.tvMaritalStatus.setOnClickListener(clickListener)
        binding.tvTanggalLahir.setOnClickListener(clickListener)
        binding.tvEdu.setOnClickListener(clickListener)
        binding.tvDependant.setOnClickListener(clickListener)

        binding.nameInputLayout.setInputTextListener(PersonalNameValidator(this))
        binding.motherNameInputLayout.setInputTextListener(MotherNameValidator(this))
        binding.placeOfBirthInputLayout.setInputTextListener(PlaceOfBirthInputHandler(this))

        bindFields(
            arrayListOf(
                binding.etKtp, binding.tvTanggalLahir, binding.tvGender,
                binding.tvMaritalStatus, binding.tvEdu, binding.tvDependant
            ),
            arrayListOf(
                binding.nameInputLayout, binding.motherNameInputLayout, binding.placeOfBirthInputLayout
            ),
            binding.btnSubmit
        )
    }

    /**
     * Copies the address, RT and RW held by this form onto the returned model before passing it on
     * as JSON to the address form.
     */
    override fun onAccountLoaded(item: KPAddressModel) {
        setLoading(false)

        item.idcardAddr = address
        item.idcardRt = rt
        item.idcardRw = rw

        val bundle = Bundle().apply {
            putString("model", Gson().toJson(item))
        }
        val nextFrag = AddressFormFragment().apply {
            arguments = bundle
        }
        openFragmentFullscreen(nextFrag, R.string.create_account, 4)
    }

    override fun onResume() {
        super.onResume()
        // Runs only after a valid submit has filled savedBundle. Code fields fall back to "" when
        // a key is missing, so they always end up initialized.
        savedBundle?.let { bundle ->
            binding.tvGender.text = bundle.getString("gender")
            binding.tvMaritalStatus.text = bundle.getString("marital_status")
            religionCode = bundle.getString("religion_code") ?: ""
            genderCode = bundle.getString("gender_code") ?: ""
            maritalCode = bundle.getString("marital_status_code") ?: ""
            binding.tvTanggalLahir.text = bundle.getString("dob")
            dateOfBirthParam = bundle.getString("dob_param") ?: ""
            binding.placeOfBirthInputLayout.setInputText(bundle.getString("place_of_birth"))
            binding.nameInputLayout.setInputText(bundle.getString("name"))
            binding.motherNameInputLayout.setInputText(bundle.getString("mother_name"))
            binding.tvEdu.text = bundle.getString("edu")
            eduCode = bundle.getString("edu_code") ?: ""
            binding.tvDependant.text = bundle.getString("dependant")
            dependantCode = bundle.getString("dependant_code") ?: ""
            address = bundle.getString("address") ?: ""
            rt = bundle.getString("rt") ?: ""
            rw = bundle.getString("rw") ?: ""
        }
    }

    override fun onDestroyView() {
        // Cleared before the view goes away, so a view rebuilt later starts from the arguments
        // rather than the old snapshot.
        savedBundle = null
        super.onDestroyView()
    }

    /**
     * Caches the received items and shows them in the dependants sheet, with
     * RelationSelectionListener handling the choice.
     */
    override fun onReligionListLoaded(items: List<MasterDataModel>) {
        setLoading(false)
        dependantList = items
        dependantSheet = SelectionBottomSheet(
            getString(R.string.number_dependant),
            items,
            RelationSelectionListener(this)
        )
        dependantSheet.show(childFragmentManager, dependantSheet.tag)
    }

    /**
     * Caches the received items and shows them in the education sheet, with ProvinceCallback
     * handling the choice.
     */
    override fun onVillageListLoaded(items: List<MasterDataModel>) {
        setLoading(false)
        eduList = items
        eduSheet = SelectionBottomSheet(
            getString(R.string.education),
            items,
            ProvinceCallback(this)
        )
        eduSheet.show(childFragmentManager, eduSheet.tag)
    }

    /**
     * Caches the received items and shows them in the marital status sheet, with RegionCallback2
     * handling the choice.
     */
    override fun onRegionListLoaded(items: List<MasterDataModel>) {
        setLoading(false)
        maritalStatusList = items
        maritalStatusSheet = SelectionBottomSheet(
            getString(R.string.marital_status),
            items,
            RegionCallback2(this)
        )
        maritalStatusSheet.show(childFragmentManager, maritalStatusSheet.tag)
    }

    /**
     * Clears the loading state set by the request before handing the error to the shared handler.
     */
    override fun onBankError(e: Throwable) {
        setLoading(false)
        handleError(e)
    }

    override fun onResendError(e: Throwable) {
        setLoading(false)
        handleError(e)
    }

    /**
     * Here the response is used only for its message, which is shown as an error.
     */
    override fun onScheduleLoaded(item: ListItemDataResponse) {
        setLoading(false)
        showErrorMessage(item.message)
    }

    override fun onBranchLoaded(items: TelephonyConfigRequest) {
        setLoading(false)
        showErrorMessage(items.message)
    }

    val clickListener = object : DebouncedClickListener(true) {
        override fun onSafeClick(view: View?) {
            when (view) {
                binding.tvDependant -> {
                    setLoading(true)
                    // Loading stays on until the list arrives or an error callback clears it.
                    presenter.loadNumberOfDependents(languageCode)
                }
                binding.tvEdu -> {
                    setLoading(true)
                    presenter.loadEducations(languageCode)
                }
                binding.tvGender -> {
                    // Gender uses two fixed labels, so no presenter request or loading state is
                    // needed.
                    val genderList = listOf(getString(R.string.male), getString(R.string.female))
                    genderSheet = ItemSelectionSheet(
                        getString(R.string.gender),
                        genderList,
                        GenderSelectCallback(this@PersonalDataFragment)
                    )
                    genderSheet.show(childFragmentManager, genderSheet.tag)
                }
                binding.tvMaritalStatus -> {
                    setLoading(true)
                    presenter.loadMaritalStatus(languageCode)
                }
                binding.tvTanggalLahir -> {
                    context?.also { ctx ->
                        val language = getSavedLanguage(ctx)
                        // The calendar locale follows the saved language, but only today's year,
                        // month and day are read from it.
                        val calendar = Calendar.getInstance(
                            if ("en".equals(language, true))
                                Locale.ENGLISH
                            else
                                Locale("in", "ID")
                        )

                        var year = yearSelected
                        var month = monthSelected
                        var day = daySelected

                        // Only the year is tested. A stored month or day is used only when a year
                        // has been set.
                        if (year == DEFAULT_FLAG) {
                            year = calendar.get(Calendar.YEAR)
                            month = calendar.get(Calendar.MONTH)
                            day = calendar.get(Calendar.DAY_OF_MONTH)
                        }

                        val listener = IssueDateSetListener(this@PersonalDataFragment)
                        val dialog = DatePickerDialog(ctx, listener, year, month, day)
                        // Caps the picker at the current moment, so no future birth date can be
                        // chosen.
                        dialog.datePicker.maxDate = Date().time
                        dialog.show()
                    }
                }
                binding.btnSubmit -> {
                    val dob: String = dateOfBirthParam
                    // Despite its name, this holds the birth year: dob "yyyyMMdd" with year 1990
                    // gives "1990". A dob that fails to parse is used as it stands, and the range
                    // check below then decides on it.
                    val age: String = try {
                        if (dob.isNotEmpty()) {
                            val formatted = SimpleDateFormat("yyyyMMdd").parse(dob)
                            "${formatted?.let { SimpleDateFormat("yyyy").format(it) }}"
                        } else {
                            ""
                        }
                    } catch (e: ParseException) {
                        AppHelper.recordException(e)
                        dob
                    }

                    // Birth year must put the applicant between 16 and 100 years old
                    val thisYear = Calendar.getInstance().get(Calendar.YEAR)
                    // Compares years only. With thisYear 2000, birth years 1900 to 1984 pass, so
                    // someone who turns 16 later in the current year is already accepted.
                    val borderMaximum = thisYear - 16
                    val borderMinimum = thisYear - 100
                    val isAgeValid = if (age.isNotEmpty()) {
                        // A year that is not numeric, or that lies outside the range, fails the
                        // check.
                        age.toIntOrNull()?.let { it in borderMinimum..borderMaximum } ?: false
                    } else {
                        false
                    }

                    if (isAgeValid) {
                        // The snapshot is written before the request, so returning to this
                        // fragment restores exactly what was submitted.
                        savedBundle = Bundle().apply {
                            putString("gender", binding.tvGender.text.toString())
                            putString("marital_status", binding.tvMaritalStatus.text.toString())
                            putString("religion_code", religionCode)
                            putString("gender_code", genderCode)
                            putString("marital_status_code", maritalCode)
                            putString("dob", binding.tvTanggalLahir.text.toString())
                            putString("dob_param", dateOfBirthParam)
                            putString("name", binding.nameInputLayout.getInputText())
                            putString("mother_name", binding.motherNameInputLayout.getInputText())
                            putString("place_of_birth", binding.placeOfBirthInputLayout.getInputText())
                            putString("edu", binding.tvEdu.text.toString())
                            putString("edu_code", eduCode)
                            putString("dependant", binding.tvDependant.text.toString())
                            putString("dependant_code", dependantCode)
                            putString("address", address)
                            putString("rt", rt)
                            putString("rw", rw)
                        }

                        setLoading(true)
                        // Kept in a field as well as sent to the presenter. familyCardNo is taken
                        // from the etKtp view.
                        submittedModel = KpPersonalDataModel(
                            custName = binding.nameInputLayout.getInputText(),
                            custMothersName = binding.motherNameInputLayout.getInputText(),
                            familyCardNo = binding.etKtp.text.toString(),
                            sex = genderCode,
                            dob = dateOfBirthParam,
                            placeOfBirth = binding.placeOfBirthInputLayout.getInputText(),
                            maritalStatus = maritalCode,
                            education = eduCode,
                            numberDependent = dependantCode,
                            religion = religionCode,
                            idcardAddr = address,
                            idcardRt = rt,
                            idcardRw = rw
                        )

                        presenter.savePersonalInfo(submittedModel)
                    } else {
                        // A failing birth year sends nothing and shows the dob_invalid message
                        // instead.
                        dialogHelper.showDialog(
                            context,
                            R.drawable.regis_failed,
                            requireActivity().getString(R.string.failed),
                            requireActivity().getString(R.string.dob_invalid)
                        )
                    }
                }
                else -> {}
            }
        }
    }
}
