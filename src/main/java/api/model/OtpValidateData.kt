package api.model

import com.google.gson.annotations.SerializedName

/**
 * Payload of a successful OTP check; the e-KYC step reads the overo flag and the license text.
 */
data class OtpValidateData(
        @SerializedName("overo") val overo: Boolean? = false,
        @SerializedName("license") val license: String? = ""
)
