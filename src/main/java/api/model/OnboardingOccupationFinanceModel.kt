/*
 * Carries one onboarding submission through Gson. It holds occupation and office details, account
 * purpose, cash source and yearly income, and a set of fields with an Mp suffix that together
 * describe a second person's identity and contact data. Every value, including isBinding, is a
 * nullable String, so conversion to numbers, dates or flags happens elsewhere. Only uuid and five
 * of the Mp fields (addressMp, addressAreaMp, emailMp, occupationMp, phoneMp) are var and can be
 * set after construction.
 */
package api.model

import com.google.gson.annotations.SerializedName

/**
 * All twenty-nine parameters have defaults, so Kotlin generates a no-argument constructor, which
 * Gson calls. A key absent from the JSON therefore keeps its "" default, while an explicit JSON
 * null still stores null.
 */
data class OnboardingOccupationFinanceModel(

    @SerializedName("6d24")
    var uuid: String? = "",

    @SerializedName("occupation")
    private val occupation: String? = "",

    @SerializedName("office_addr")
    private val officeAddr: String? = "",

    @SerializedName("office_business_fields")
    private val officeBusinessFields: String? = "",

    @SerializedName("office_city")
    private val officeCity: String? = "",

    @SerializedName("office_district")
    private val officeDistrict: String? = "",

    @SerializedName("office_name")
    private val officeName: String? = "",

    @SerializedName("office_phone")
    private val officePhone: String? = "",

    @SerializedName("office_province")
    private val officeProvince: String? = "",

    @SerializedName("office_subdistrict")
    private val officeSubdistrict: String? = "",

    @SerializedName("office_zip_code")
    private val officeZipCode: String? = "",

    @SerializedName("working_position")
    private val workingPosition: String? = "",

    @SerializedName("account_purpose")
    private val accountPurpose: String? = "",

    @SerializedName("cash_source")
    private val cashSource: String? = "",

    @SerializedName("yearly_gross_income")
    private val yearlyGrossIncome: String? = "",

    @SerializedName("address_mp")
    var addressMp: String? = "",

    @SerializedName("address_area_mp")
    var addressAreaMp: String? = "",

    @SerializedName("birth_city_mp")
    private val birthCityMp: String? = "",

    @SerializedName("birth_date_mp")
    private val birthDateMp: String? = "",

    @SerializedName("email_mp")
    var emailMp: String? = "",

    @SerializedName("fullname_mp")
    private val fullnameMp: String? = "",

    @SerializedName("gender_mp")
    private val genderMp: String? = "",

    @SerializedName("id_number_mp")
    private val idNumberMp: String? = "",

    @SerializedName("id_type_mp")
    private val idTypeMp: String? = "",

    @SerializedName("mother_maid_mp")
    private val motherMaidMp: String? = "",

    @SerializedName("nationality_mp")
    private val nationalityMp: String? = "",

    @SerializedName("occupation_mp")
    var occupationMp: String? = "",

    @SerializedName("phone_mp")
    var phoneMp: String? = "",

    @SerializedName("is_binding")
    private val isBinding: String? = ""
) {
    // Lists all twenty-nine properties in declaration order, but some labels differ from the
    // property names. For example, officeBusinessFields prints as bussiness, accountPurpose as
    // purpose, cashSource as source, yearlyGrossIncome as income, and each Mp suffix as MP.
    // Searching log output by property name can therefore miss these entries.
    override fun toString(): String = "OnboardingOccupationFinanceModel(uuid=$uuid, occupation=$occupation, " +
            "officeAddr=$officeAddr, bussiness=$officeBusinessFields, officeCity=$officeCity, officeDistrict=$officeDistrict, " +
            "officeName=$officeName, officePhone=$officePhone, officeProvince=$officeProvince, officeSubDistrict=$officeSubdistrict, " +
            "officeZipCode=$officeZipCode, workingPosition=$workingPosition, purpose=$accountPurpose, source=$cashSource, income=$yearlyGrossIncome, " +
            "addressMP=$addressMp, addressAreaMP=$addressAreaMp, birthCityMP=$birthCityMp, birthDateMP=$birthDateMp, emailMP=$emailMp, " +
            "fullNameMP=$fullnameMp, genderMP=$genderMp, idNumberMP=$idNumberMp, idTypeMP=$idTypeMp, motherMaidMP=$motherMaidMp, " +
            "nationalityMP=$nationalityMp, occupationMP=$occupationMp, phoneMP=$phoneMp, isBinding=$isBinding)"
}
