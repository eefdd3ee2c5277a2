/*
 * Drives the personal data form. initViews first fills fields from JSON arguments, then from
 * restoreBundle, and only then wires the date picker, field listeners and the submit handler.
 * Listener classes get this fragment and its binding, and report back through public members such
 * as validateMinLength and the code fields. Each field that shows a label keeps a matching code
 * field, so the shown text and the request value are stored apart. Dismissing the date picker and
 * hiding loading before opening a sheet or moving on keep the screen consistent after each
 * callback.
 */
package app.ekyc.taspen.otp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import api.model.MasterDataModel
import api.model.OcrKtpData
import api.model.OnboardingOccupationModel
import api.model.OnboardingPersonalDataModel
import app.format.setClickListener
import app.ocr.handler.RegistrationPresenter
import app.ui.sheet.DataListBottomSheet
import app.ui.sheet.DatePickerSheet
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCNewEditText
import com.elvera.mbanking.customview.MNCTextArea
import com.elvera.mbanking.databinding.FragmentPersonalDataTaspenBinding
import com.google.gson.Gson
import java.text.SimpleDateFormat
import java.util.Calendar

/**
 * Personal data step of the Taspen onboarding: prefilled from the KTP read ("ocr") or from data
 * saved earlier ("model"); gender and marital status are picked from lists, the birth date from a
 * date picker. Submit goes through DateOfBirthSubmitHandler (age check, then submitPersonalData).
 */
class PersonalDataFragment : BaseBindingFragment<FragmentPersonalDataTaspenBinding>(),
    DatePickerSheet.DateSelectionListener {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * Birth date in request form yyyyMMdd, e.g. 17-08-1960 on screen becomes "19600817". Only
     * setBirthDate, onDateSelected and restore write it, so text typed straight into inputFirst
     * does not change it.
     */
    var dateOfBirthParam = ""
    var religionCode = ""
    var genderCode = ""
    var maritalCode = ""
    var provinceCode = ""
    var cityCode = ""
    var districtCode = ""
    var subDistrictCode = ""
    var zipCode = ""
    /**
     * Nullable unlike the other labels; fillFromModel sets it to "" for any code other than M or
     * F.
     */
    var genderLabel: String? = ""
    var maritalStatusLabel = ""
    /**
     * Applied after the arguments in initViews, so its values overwrite anything the KTP read or
     * saved model filled in.
     */
    var restoreBundle: Bundle? = null
    /**
     * Read by onCheckLoaded through Gson; the language throws UninitializedPropertyAccessException
     * if that runs before it is assigned.
     */
    lateinit var model: OnboardingPersonalDataModel
    lateinit var masterDataSheet: DataListBottomSheet
    lateinit var datePickerSheet: DatePickerSheet

    override val bindingInflater: (LayoutInflater, ViewGroup?, Boolean) -> FragmentPersonalDataTaspenBinding
        get() = FragmentPersonalDataTaspenBinding::inflate

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        arguments?.let { args ->
            Gson().fromJson(args.getString("ocr"), OcrKtpData::class.java)?.let { fillFromOcr(it) }
            Gson().fromJson(args.getString("model"), OnboardingPersonalDataModel::class.java)?.let { fillFromModel(it) }
        }
        // Runs after both argument fills, so a restored bundle has the final say.
        restoreBundle?.let { restore(it) }

        datePickerSheet = DatePickerSheet().apply {
            arguments = Bundle().apply {
                putString("title_key", this@PersonalDataFragment.getString(R.string.hint_input_primary_birthdate))
                putString("sub_title_key", "")
                // Epoch as minimum and the current time as maximum, so no future date can be
                // picked.
                putLong("min_date_key", 0L)
                putLong("max_date_key", System.currentTimeMillis())
            }
        }
        // Paired with the removal in onDestroyView; without it the sheet would keep calling back
        // into a fragment whose binding is gone.
        datePickerSheet.listeners.add(this)

        with(binding) {
            inputSeventh.setOnTextChangeListener(NameValidationListener(this@PersonalDataFragment, binding))
            tvMotherName.setOnTextChangeListener(MotherNameValidator(this@PersonalDataFragment, binding))
            inputSecond.setOnTextChangeListener(BirthPlaceChangeListener(this@PersonalDataFragment, binding))
            inputFirst.setOnTextChangeListener(BirthDateChangeListener(this@PersonalDataFragment, binding))
            textArea.setOnTextChangeListener(FieldErrorValidator(binding, this@PersonalDataFragment))
            inputFirst.setOnEditTextClickCallback(DatePickerOpenListener(this@PersonalDataFragment))
            inputThird.setOnEditTextClickCallback(GenderPickerListener(this@PersonalDataFragment, binding))
            inputFifth.setOnEditTextClickCallback(OccupationSelectListener(this@PersonalDataFragment))
            button.setClickListener(action = DateOfBirthSubmitHandler(this@PersonalDataFragment))
            setupFields(
                arrayListOf<TextView>(),
                arrayListOf(inputFourth, inputSeventh, tvMotherName, inputSecond, inputFirst, inputThird, inputFifth),
                arrayListOf<MNCTextArea>(textArea),
                button
            )
        }
    }

    private fun fillFromOcr(ocr: OcrKtpData) {
        with(binding) {
            inputFourth.setText(ocr.idNumber)
            inputSeventh.setText(ocr.name)
            textArea.text = ocr.address.orEmpty()
            // Splits the combined place-and-date text from the card into its two parts; a null
            // value is parsed as an empty string.
            val placeAndDate = RegistrationPresenter.parseFullName(ocr.birthPlaceBirthday ?: "")
            inputSecond.setText(placeAndDate.place)
            // The card read gives dd-MM-yyyy; the saved model below gives yyyyMMdd. Both end up in
            // the same display and request formats.
            setBirthDate(placeAndDate.date, "dd-MM-yyyy")
        }
    }

    private fun fillFromModel(saved: OnboardingPersonalDataModel) {
        with(binding) {
            inputFourth.setText(saved.nik)
            inputSeventh.setText(saved.custName)
            tvMotherName.setText(saved.motherName)
            inputSecond.setText(saved.pob)
            textArea.text = saved.idcardAddr.orEmpty()
            // For example dob "19600817" shows 17-08-1960; a null dob becomes "" and fails to
            // parse, leaving the field empty.
            setBirthDate(saved.dob.orEmpty(), "yyyyMMdd")
        }
        genderCode = saved.sex.orEmpty()
        maritalCode = saved.maritalStatus.orEmpty()
        religionCode = saved.religion.orEmpty()
        provinceCode = saved.idcardProvince.orEmpty()
        cityCode = saved.idcardCity.orEmpty()
        districtCode = saved.idcardDistrict.orEmpty()
        subDistrictCode = saved.idcardSubdistrict.orEmpty()
        zipCode = saved.idcardZipCode.orEmpty()
        // Only M and F have labels; any other code leaves the gender field blank while genderCode
        // still holds it.
        genderLabel = when (genderCode) {
            "M" -> getString(R.string.male)
            "F" -> getString(R.string.female)
            else -> ""
        }
        binding.inputThird.setText(genderLabel)
    }

    /** Shows the date as dd-MM-yyyy and keeps it as yyyyMMdd for the request; unreadable text stays as it is. */
    private fun setBirthDate(value: String, pattern: String) {
        try {
            // SimpleDateFormat is lenient by default, so "32-01-1960" rolls over to 01-02-1960 and
            // is not rejected. The null check returns without touching either field.
            val date = SimpleDateFormat(pattern).parse(value) ?: return
            binding.inputFirst.setText(SimpleDateFormat("dd-MM-yyyy").format(date))
            dateOfBirthParam = SimpleDateFormat("yyyyMMdd").format(date)
        } catch (e: java.text.ParseException) {
            // On failure the raw text is shown and dateOfBirthParam keeps its previous value.
            binding.inputFirst.setText(value)
        }
    }

    private fun restore(saved: Bundle) {
        with(binding) {
            inputFourth.setText(saved.getString("id_number"))
            inputThird.setText(saved.getString("gender"))
            inputFifth.setText(saved.getString("marital_status"))
            inputFirst.setText(saved.getString("dob"))
            inputSeventh.setText(saved.getString("name"))
            tvMotherName.setText(saved.getString("mother_name"))
            inputSecond.setText(saved.getString("place_of_birth"))
            textArea.text = saved.getString("address").orEmpty()
        }
        religionCode = saved.getString("religion_code").orEmpty()
        genderCode = saved.getString("gender_code").orEmpty()
        maritalCode = saved.getString("marital_status_code").orEmpty()
        provinceCode = saved.getString("province_code").orEmpty()
        cityCode = saved.getString("city_code").orEmpty()
        districtCode = saved.getString("district_code").orEmpty()
        subDistrictCode = saved.getString("sub_district_code").orEmpty()
        // Restores the request form directly, so the shown dob text is not parsed again.
        dateOfBirthParam = saved.getString("dob_param").orEmpty()
    }

    /**
     * Empty text, or text shorter than [minLength], shows [message] (or the empty-field message)
     * under [field].
     */
    fun validateMinLength(field: MNCNewEditText, message: String?, minLength: Int?) {
        val text = field.getText()
        when {
            // Emptiness is checked first, so an empty field gets the empty-field message even when
            // minLength is null. With minLength 3, "Al" shows message and "Ali" clears the error.
            text.isEmpty() -> field.setErrorMessage(getString(R.string.field_cannot_be_empty))
            minLength != null && text.length < minLength -> field.setErrorMessage(message)
            else -> field.setErrorMessage(null)
        }
    }

    override fun onDateSelected(calendar: Calendar) {
        binding.inputFirst.setText(SimpleDateFormat("dd-MM-yyyy").format(calendar.time))
        dateOfBirthParam = SimpleDateFormat("yyyyMMdd").format(calendar.time)
        // The sheet is dismissed first, then the button state is recomputed so it reflects the new
        // date.
        datePickerSheet.dismiss()
        updateSubmitButton()
    }

    override fun onCancel() {
        datePickerSheet.dismiss()
    }

    /** Marital statuses arrived: the list opens with the current choice marked. */
    override fun onListChanged(items: MutableList<MasterDataModel>) {
        // Hides the loading indicator left from the list request before the sheet appears.
        showLoading(false)
        masterDataSheet = DataListBottomSheet(
            getString(R.string.marital_status), "", maritalStatusLabel, items, ItemSelectionListener(this)
        )
        masterDataSheet.show(parentFragmentManager, masterDataSheet.tag)
    }

    /** Personal data accepted: the occupation step follows, with both models. */
    override fun onCheckLoaded(response: OnboardingOccupationModel) {
        showLoading(false)
        val bundle = Bundle().apply {
            // The occupation response goes under "item" and this step's model under "model", both
            // as JSON for the next fragment's arguments.
            putString("item", Gson().toJson(response))
            putString("model", Gson().toJson(model))
        }
        replaceFragment(OccupationTaspenFragment().apply { arguments = bundle }, R.string.create_account, 4)
    }

    override fun onDestroyView() {
        // Removed before super so the sheet stops calling onDateSelected once the view, and so the
        // binding, is torn down.
        datePickerSheet.listeners.remove(this)
        super.onDestroyView()
    }
}
