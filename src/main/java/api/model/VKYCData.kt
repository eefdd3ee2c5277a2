/*
 * Payload with status, url and otpSession. The JSON key for otpSession differs from its property
 * name.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class VKYCData(
    @SerializedName("status") val status: String? = "",
    @SerializedName("url") val url: String? = "",
    @SerializedName("d54b") val otpSession: String? = ""
)
