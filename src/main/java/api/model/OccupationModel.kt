package api.model

import com.google.gson.annotations.SerializedName

/**
 * Occupation step of the KP account form; the office area fields carry the selected codes.
 */
data class OccupationModel(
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
    @SerializedName("working_since")
    val workSince: String? = "",
    @SerializedName("payday")
    val payday: String? = ""
)
