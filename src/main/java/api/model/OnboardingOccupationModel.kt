/*
 * Holds the occupation step of onboarding, which covers office details, working position, account
 * purpose, cash source and yearly gross income. It also holds a further set of identity and
 * contact fields suffixed Mp and an isBinding value. Gson fills it from the snake_case JSON names
 * below. The uuid uses the same JSON key as the uuid in the card-delivery and personal-data
 * models.
 */
package api.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also generates a no-arg constructor, which Gson can
 * use. A key missing from the JSON then leaves its field as an empty string, while an explicit
 * JSON null still sets null. Dates, income and isBinding are kept as strings, not parsed types.
 */
data class OnboardingOccupationModel(
    @SerializedName("6d24")
    var uuid: String? = "",
    @SerializedName("occupation")
    val occupation: String? = "",
    @SerializedName("office_addr")
    val officeAddr: String? = "",
    @SerializedName("office_business_fields")
    val officeBusinessFields: String? = "",
    @SerializedName("office_city")
    val officeCity: String? = "",
    @SerializedName("office_district")
    val officeDistrict: String? = "",
    @SerializedName("office_name")
    val officeName: String? = "",
    @SerializedName("office_phone")
    val officePhone: String? = "",
    @SerializedName("office_province")
    val officeProvince: String? = "",
    @SerializedName("office_subdistrict")
    val officeSubdistrict: String? = "",
    @SerializedName("office_zip_code")
    val officeZipCode: String? = "",
    @SerializedName("working_position")
    val workingPosition: String? = "",
    @SerializedName("account_purpose")
    val accountPurpose: String? = "",
    @SerializedName("cash_source")
    val cashSource: String? = "",
    @SerializedName("yearly_gross_income")
    val yearlyGrossIncome: String? = "",
    @SerializedName("address_mp")
    val addressMp: String? = "",
    @SerializedName("address_area_mp")
    val addressAreaMp: String? = "",
    @SerializedName("birth_city_mp")
    val birthCityMp: String? = "",
    @SerializedName("birth_date_mp")
    val birthDateMp: String? = "",
    @SerializedName("email_mp")
    val emailMp: String? = "",
    @SerializedName("fullname_mp")
    val fullNameMp: String? = "",
    @SerializedName("gender_mp")
    val genderMp: String? = "",
    @SerializedName("id_number_mp")
    val idNumberMp: String? = "",
    @SerializedName("id_type_mp")
    val idTypeMp: String? = "",
    @SerializedName("mother_maid_mp")
    val motherMaidenMp: String? = "",
    @SerializedName("nationality_mp")
    val nationalityMp: String? = "",
    @SerializedName("occupation_mp")
    val occupationMp: String? = "",
    @SerializedName("phone_mp")
    val phoneMp: String? = "",
    @SerializedName("is_binding")
    val isBinding: String? = ""
) {
    override fun toString(): String {
        // Some labels differ from the property names: officeBusinessFields prints as bussiness,
        // accountPurpose as purpose, cashSource as source, yearlyGrossIncome as income, and the Mp
        // suffix as MP. Log searches must use these labels.
        return "OnboardingOccupationModel(uuid=$uuid, occupation=$occupation, officeAddr=$officeAddr, bussiness=$officeBusinessFields, officeCity=$officeCity, officeDistrict=$officeDistrict, officeName=$officeName, officePhone=$officePhone, officeProvince=$officeProvince, officeSubDistrict=$officeSubdistrict, officeZipCode=$officeZipCode, workingPosition=$workingPosition, purpose=$accountPurpose, source=$cashSource, income=$yearlyGrossIncome, addressMP=$addressMp, addressAreaMP=$addressAreaMp, birthCityMP=$birthCityMp, birthDateMP=$birthDateMp, emailMP=$emailMp, fullNameMP=$fullNameMp, genderMP=$genderMp, idNumberMP=$idNumberMp, idTypeMP=$idTypeMp, motherMaidMP=$motherMaidenMp, nationalityMP=$nationalityMp, occupationMP=$occupationMp, phoneMP=$phoneMp, isBinding=$isBinding)"
    }
}
