/*
 * Handles the personal-data submit click by checking the birth year from the fragment's yyyyMMdd
 * dateOfBirthParam against an age window. On success it builds a restore bundle and an
 * OnboardingPersonalDataModel from the form fields and submits the model through the view model;
 * otherwise it shows a global error sheet. Every value is read from or written back to
 * PersonalDataFragment, so its codes, binding texts and dateOfBirthParam must be filled before the
 * click.
 */
package app.ekyc.taspen.otp

import android.os.Bundle
import android.view.View
import com.elvera.mbanking.R
import app.ui.sheet.GlobalErrorSheet
import app.util3.recordException
import api.model.OnboardingPersonalDataModel
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar

class DateOfBirthSubmitHandler(private val fragment: PersonalDataFragment) : Function1<View?, Unit> {
    override fun invoke(p1: View?) {

        // Stays false when dateOfBirthParam is empty, which leads to the error sheet.
        var isAgeInRange = false
        if (fragment.dateOfBirthParam.isNotEmpty()) {
            // Keeps the unparsed value when the date can't be parsed
            var formattedYear = fragment.dateOfBirthParam
            try {
                if (formattedYear.isNotEmpty()) {
                    // Parsing as yyyyMMdd and reformatting as yyyy keeps only the year, so
                    // "19800517" becomes "1980".
                    val inputFormat = SimpleDateFormat("yyyyMMdd")
                    val outputFormat = SimpleDateFormat("yyyy")
                    val date = inputFormat.parse(formattedYear)
                    formattedYear = date?.let { outputFormat.format(it) }.toString()
                } else {
                    formattedYear = ""
                }
            } catch (e: ParseException) {
                recordException(e)
            }

            // Only calendar years are compared, not month and day. With a current year Y, accepted
            // birth years run from Y-100 to Y-16 inclusive, so someone born in Y-16 passes even
            // before their birthday.
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            val minAge = 16
            val maxAge = 100

            val age = formattedYear.toInt()
            isAgeInRange = age in (currentYear - maxAge)..(currentYear - minAge)
        }

        if (isAgeInRange) {
            // Proceed if age is between 16 and 100
            val bundle = Bundle()
            // Display texts (gender, marital_status) are stored next to their codes, and the whole
            // bundle is kept on the fragment as restoreBundle.
            bundle.putString("id_number", fragment.binding.inputFourth.text)
            bundle.putString("gender", fragment.binding.inputThird.text)
            bundle.putString("marital_status", fragment.binding.inputFifth.text)
            with(bundle) {
                putString("religion_code", fragment.religionCode)
                putString("gender_code", fragment.genderCode)
                putString("marital_status_code", fragment.maritalCode)
                putString("province_code", fragment.provinceCode)
                putString("city_code", fragment.cityCode)
                putString("district_code", fragment.districtCode)
                putString("sub_district_code", fragment.subDistrictCode)
                putString("dob", fragment.binding.inputFirst.text)
                putString("dob_param", fragment.dateOfBirthParam)
                putString("name", fragment.binding.inputSeventh.text)
                putString("mother_name", fragment.binding.tvMotherName.text)
                putString("place_of_birth", fragment.binding.inputSecond.text)
                putString("address", fragment.binding.textArea.text)
            }
            fragment.restoreBundle = bundle
            fragment.showLoading(true)
            val motherName = fragment.binding.tvMotherName.text
            val name = fragment.binding.inputSeventh.text
            val address = fragment.binding.textArea.text
            // The domicile address reuses the same textArea text, and the region and zip codes
            // below are passed twice, once for the address and once for the domicile.
            val domicileAddress = fragment.binding.textArea.text
            val identityNumber = fragment.binding.inputFourth.text
            val placeOfBirth = fragment.binding.inputSecond.text

            // Arguments are positional, with an empty string first and null fourth. Most are
            // Strings, so a swapped order would still compile.
            fragment.model = OnboardingPersonalDataModel(
                "",
                motherName,
                name,
                null,
                fragment.dateOfBirthParam,
                address,
                fragment.cityCode,
                fragment.districtCode,
                fragment.provinceCode,
                fragment.subDistrictCode,
                fragment.zipCode,
                domicileAddress,
                fragment.cityCode,
                fragment.districtCode,
                fragment.provinceCode,
                fragment.subDistrictCode,
                fragment.zipCode,
                fragment.maritalCode,
                identityNumber,
                placeOfBirth,
                fragment.religionCode,
                fragment.genderCode
            )
            fragment.getViewModel().submitPersonalData(fragment.model)
        } else {
            // Show error if age is outside the allowed range
            val errorTitle = fragment.resources.getString(R.string.invalid_birth_date)
            val errorMessage = fragment.resources.getString(R.string.your_age_doesnt_meet_the_requirements)
            val buttonText = fragment.getString(R.string.ok)
            // The sheet is stored on the fragment so ErrorSheetCloseListener can dismiss this same
            // instance.
            fragment.bottomSheetErrorGlobal = GlobalErrorSheet(
                errorTitle,
                errorMessage,
                buttonText,
                R.drawable.icon_error_broken_heart,
                ErrorSheetCloseListener(fragment)
            )
            fragment.bottomSheetErrorGlobal.show(
                fragment.parentFragmentManager,
                fragment.bottomSheetErrorGlobal.tag
            )
        }
    }
}
