/*
 * Holds the registration reply fields that Gson maps from the phone, remark, fullname, type and
 * status keys.
 */
package calroren.response

import com.google.gson.annotations.SerializedName

data class MPRegistrationResponseModel(
    @SerializedName("phone") val phone: String,
    @SerializedName("remark") val remark: String,
    @SerializedName("fullname") val fullname: String,
    @SerializedName("type") val type: String,
    @SerializedName("status") val status: String
)
