/*
 * Gson model of identity-card details: nik, name, blood type, religion, sex, birth place and date,
 * and an address split into province, city, district, sub-district, rt and rw, plus occupation,
 * expiry, nationality and marital status.
 */
package api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class OCRKTP64Data(
    @SerializedName("nik") val nik: String? = "",
    @SerializedName("cust_name") val custName: String? = "",
    @SerializedName("blood_type") val bloodType: String? = "",
    @SerializedName("religion") val religion: String? = "",
    @SerializedName("sex") val sex: String? = "",
    @SerializedName("pob") val placeOfBirth: String? = "",
    @SerializedName("dob") val dateOfBirth: String? = "",
    @SerializedName("idcard_addr") val address: String? = "",

    @SerializedName("idcard_province") val province: String? = "",
    @SerializedName("idcard_city") val city: String? = "",
    @SerializedName("idcard_district") val district: String? = "",
    @SerializedName("idcard_subdistrict") val subDistrict: String? = "",

    @SerializedName("idcard_rt") val rt: String? = "",
    @SerializedName("idcard_rw") val rw: String? = "",

    @SerializedName("occupation") val occupation: String? = "",

    @SerializedName("id_expiry_date") val expiryDate: String? = "",
    @SerializedName("nationality") val nationality: String? = "",
    @SerializedName("maritalStatus") val maritalStatus: String? = "",
    @SerializedName("transaction_id") val transactionId: String? = ""
)
