package api.model

import com.google.gson.annotations.SerializedName

/**
 * OTP check request: the OTP session (stored under "d54b") and the code the user typed.
 */
data class OtpValidateModel(
        @SerializedName("d54b") val otpSession: String? = "",
        @SerializedName("f916") val otp: String? = ""
)
