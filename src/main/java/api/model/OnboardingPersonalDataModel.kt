/*
 * Holds the personal-data step of onboarding: customer and mother's names, dob, pob, nik, marital
 * status, religion and sex. It also holds two complete addresses, the id-card one and the mailing
 * one, each with a zip code. Gson maps it from snake_case JSON names plus two short keys, one for
 * uuid and one for otpSession.
 */
package api.model

import com.google.gson.annotations.SerializedName

/**
 * otpSession alone defaults to null, so it stays null when its key is absent, while the other
 * fields start as empty strings. uuid is the only var.
 */
data class OnboardingPersonalDataModel(
    @SerializedName("6d24")
    var uuid: String? = "",
    @SerializedName("cust_mothers_name")
    val motherName: String? = "",
    @SerializedName("cust_name")
    val custName: String? = "",
    @SerializedName("d54b")
    val otpSession: String? = null,
    @SerializedName("dob")
    val dob: String? = "",
    @SerializedName("idcard_addr")
    val idcardAddr: String? = "",
    @SerializedName("idcard_city")
    val idcardCity: String? = "",
    @SerializedName("idcard_district")
    val idcardDistrict: String? = "",
    @SerializedName("idcard_province")
    val idcardProvince: String? = "",
    @SerializedName("idcard_subdistrict")
    val idcardSubdistrict: String? = "",
    @SerializedName("idcard_zip_code")
    val idcardZipCode: String? = "",
    @SerializedName("mailing_addr")
    val mailingAddr: String? = "",
    @SerializedName("mailing_city")
    val mailingCity: String? = "",
    @SerializedName("mailing_district")
    val mailingDistrict: String? = "",
    @SerializedName("mailing_province")
    val mailingProvince: String? = "",
    @SerializedName("mailing_subdistrict")
    val mailingSubdistrict: String? = "",
    @SerializedName("mailing_zip_code")
    val mailingZipCode: String? = "",
    @SerializedName("marital_status")
    val maritalStatus: String? = "",
    @SerializedName("nik")
    val nik: String? = "",
    @SerializedName("pob")
    val pob: String? = "",
    @SerializedName("religion")
    val religion: String? = "",
    @SerializedName("sex")
    val sex: String? = "",
) {
    override fun toString(): String {
        // Mailing fields keep their mailing prefix in the output, while id-card address fields
        // print without one, for example idcardCity as city and idcardZipCode as zipCode.
        return "OnboardingPersonalDataModel(uuid=$uuid, motherName=$motherName, name=$custName, otpSession=$otpSession, dob=$dob, addr=$idcardAddr, city=$idcardCity, district=$idcardDistrict, province=$idcardProvince, subDistrict=$idcardSubdistrict, zipCode=$idcardZipCode, mailingAddr=$mailingAddr, mailingCity=$mailingCity, mailingDistrict=$mailingDistrict, mailingProvince=$mailingProvince, mailingSubDistrict=$mailingSubdistrict, mailingZipCode=$mailingZipCode, marital=$maritalStatus, nik=$nik, pob=$pob, religion=$religion, sex=$sex)"
    }
}
