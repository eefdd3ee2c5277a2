package api.model

import com.google.gson.annotations.SerializedName

/**
 * Onboarding confimation result model
 *
 * @param purpose purpose to create the account
 * @param source source of funds
 * @param motherName client mother's name
 * @param name client name
 * @param dob date of birth
 * @param education education
 * @param emergencyName emergency contact name
 * @param emergencyNumber emergency contact number
 * @param addr address listed on the id card
 * @param city city listed on the id card
 * @param district district listed on the id card
 * @param province province listed on the id card
 * @param subDistrict sub-district listed on the id card
 * @param zipCode postal code listed on the id card
 * @param mailAddress client current mail address
 * @param mailCity client current mail city name
 * @param mailDistrict client current mail district name
 * @param mailProvince client current mail province name
 * @param mailSubDistrict client current mail sub-district name
 * @param mailPostal client current mail postal code
 * @param marital client marital status
 * @param occupation occupation
 * @param officeAddr office address
 * @param bussiness business fields owned by the client which the office belongs to
 * @param officeCity office city name
 * @param officeDistrict office district name
 * @param officeName office name
 * @param officePhone office phone number
 * @param officeProvince office province name
 * @param officeSubDistrict office sub-district name
 * @param officeZipCode office postal code
 * @param pob place of birth
 * @param referral referral code found by the client
 * @param religion religion
 * @param sex sex
 * @param workingPeriod duration of work
 * @param workingPosition client's position at work
 * @param income average annual income of the client
 */
data class OnboardingConfirmationModel(
    @SerializedName("account_purpose") val accountPurpose: String? = "",
    @SerializedName("cash_source") val cashSource: String? = "",
    @SerializedName("cust_mothers_name") val custMothersName: String? = "",
    @SerializedName("cust_name") val custName: String? = "",
    @SerializedName("dob") val dob: String? = "",
    @SerializedName("education") val education: String? = "",
    @SerializedName("emergency_contact_name") val emergencyName: String? = "",
    @SerializedName("emergency_contact_number") val emergencyNumber: String? = "",
    @SerializedName("idcard_addr") val idcardAddr: String? = "",
    @SerializedName("idcard_city") val idcardCity: String? = "",
    @SerializedName("idcard_district") val idcardDistrict: String? = "",
    @SerializedName("idcard_province") val idcardProvince: String? = "",
    @SerializedName("idcard_subdistrict") val idcardSubdistrict: String? = "",
    @SerializedName("idcard_zip_code") val zipCode: String? = "",
    @SerializedName("mailing_addr") val mailAddress: String? = "",
    @SerializedName("mailing_city") val mailCity: String? = "",
    @SerializedName("mailing_district") val mailDistrict: String? = "",
    @SerializedName("mailing_province") val mailProvince: String? = "",
    @SerializedName("mailing_subdistrict") val mailSubDistrict: String? = "",
    @SerializedName("mailing_zip_code") val mailPostal: String? = "",
    @SerializedName("marital_status") val maritalStatus: String? = "",
    @SerializedName("occupation") val occupation: String? = "",
    @SerializedName("office_addr") val officeAddr: String? = "",
    @SerializedName("office_business_fields") val officeBusinessFields: String? = "",
    @SerializedName("office_city") val officeCity: String? = "",
    @SerializedName("office_district") val officeDistrict: String? = "",
    @SerializedName("office_name") val officeName: String? = "",
    @SerializedName("office_phone") val officePhone: String? = "",
    @SerializedName("office_province") val officeProvince: String? = "",
    @SerializedName("office_subdistrict") val officeSubDistrict: String? = "",
    @SerializedName("office_zip_code") val officeZipCode: String? = "",
    @SerializedName("nik") val nik: String? = "",
    @SerializedName("pob") val pob: String? = "",
    @SerializedName("referal_code") val referral: String? = "",
    @SerializedName("religion") val religion: String? = "",
    @SerializedName("sex") val sex: String? = "",
    @SerializedName("working_period") val workingPeriod: String? = "",
    @SerializedName("working_position") val workingPosition: String? = "",
    @SerializedName("yearly_gross_income") val yearlyGrossIncome: String? = "",
    @SerializedName("notas") val notas: String? = "",
) {
    // Every constructor parameter has a default, so Kotlin generates a no-arg constructor: keys
    // missing from the JSON stay "", while an explicit JSON null still yields null. Callers must
    // handle both.
    override fun toString(): String =
        "OnboardingConfirmationModel(purpose=$accountPurpose, source=$cashSource, motherName=$custMothersName, " +
                "name=$custName, dob=$dob, education=$education, emergencyName=$emergencyName, " +
                "emergencyNumber=$emergencyNumber, addr=$idcardAddr, city=$idcardCity, " +
                "district=$idcardDistrict, province=$idcardProvince, subDistrict=$idcardSubdistrict, " +
                "zipCode=$zipCode, mailAddress=$mailAddress, mailCity=$mailCity, " +
                "mailDistrict=$mailDistrict, mailProvince=$mailProvince, " +
                "mailSubDistrict=$mailSubDistrict, mailPostal=$mailPostal, marital=$maritalStatus, " +
                "occupation=$occupation, officeAddr=$officeAddr, bussiness=$officeBusinessFields, " +
                "officeCity=$officeCity, officeDistrict=$officeDistrict, officeName=$officeName, " +
                "officePhone=$officePhone, officeProvince=$officeProvince, " +
                "officeSubDistrict=$officeSubDistrict, officeZipCode=$officeZipCode, nik=$nik, " +
                "pob=$pob, referral=$referral, religion=$religion, sex=$sex, " +
                "workingPeriod=$workingPeriod, workingPosition=$workingPosition, " +
                "income=$yearlyGrossIncome, notas=$notas)"
}
