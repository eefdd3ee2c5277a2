/*
 * Holds the applicant details for a loan request, including identity, ID-card and mailing
 * addresses, emergency contacts, employment and loan terms, and maps them to JSON for Gson. Each
 * property is written and read under the key in its @SerializedName annotation, so the JSON key
 * can differ from the property name. Only uuid is declared var, so it alone can be reassigned
 * after the object is built.
 */
package api.model

import com.google.gson.annotations.SerializedName

/**
 * Parameters without defaults (such as custName, nik's siblings sex, dob and maritalStatus) must
 * be supplied by Kotlin callers, while the nullable ones default to an empty string, zero or null.
 * Because not every parameter has a default, Kotlin generates no no-argument constructor, so when
 * Gson builds an instance it does not run these defaults and missing keys leave fields null.
 */
data class KpPersonalDataModel(
    @SerializedName("pob") val placeOfBirth: String,
    @SerializedName(value = "education")val education: String,
    @SerializedName(value = "mailing_district")val mailingDistrict: String? = "",
    @SerializedName(value = "loan_purpose")val loanPurpose: String? = "",
    @SerializedName("emergency_contact_name")val emergencyContactName: String? = "",
    @SerializedName(value = "idcard_zip_code")val idcardZipCode: String? = "",
    @SerializedName(value = "mailing_province")val mailingProvince: String? = "",
    @SerializedName("d54b")val otpSession: String? = null,
    @SerializedName(value = "nik")val nik: String = "",
    @SerializedName("family_card_no") val familyCardNo: String? = "",
    @SerializedName(value = "source_onboard") val sourceOnboard: String? = "",
    @SerializedName("idcard_rw")val idcardRw: String? = "",
    @SerializedName("tenor")val tenor: Int? = 0,
    @SerializedName(value = "number_dependent")val numberDependent: String,
    @SerializedName("loan_product")val loanProduct: Int? = 0,
    @SerializedName("emergency_contact_name_2")val emergencyContactName2: String? = "",
    @SerializedName(value = "mailing_addr")val mailingAddr: String? = "",
    @SerializedName(value = "cust_name")val custName: String,
    @SerializedName("payday")val payday: String? = "",
    @SerializedName("idcard_addr")val idcardAddr: String? = "",
    @SerializedName("idcard_rt")val idcardRt: String? = "",
    @SerializedName(value = "idcard_district") val idcardDistrict: String? = "",
    @SerializedName("emergency_contact_number")val emergencyContactNumber: String? = "",
    @SerializedName("mailing_city")val mailingCity: String? = "",
    @SerializedName(value = "home_phone")val homePhone: String? = "",
    @SerializedName("emergency_contact_number_2")val emergencyContactNumber2: String? = "",
    @SerializedName(value = "working_since")val workingSince: String? = "",
    @SerializedName("idcard_city")val idcardCity: String? = "",
    @SerializedName("sex")val sex: String,
    @SerializedName("idcard_province")val idcardProvince: String? = "",
    @SerializedName("idcard_subdistrict")val idcardSubdistrict: String? = "",
    @SerializedName("mailing_zip_code")val mailingZipCode: String? = "",
    @SerializedName("religion")val religion: String? = "",
    @SerializedName("marital_status")val maritalStatus: String,
    @SerializedName("cust_mothers_name")val custMothersName: String,
    @SerializedName("mailing_subdistrict")val mailingSubdistrict: String? = "",
    @SerializedName("6d24")var uuid: String? = "",

    @SerializedName("dob")
    val dob: String
)
