package app.emailverification.model

import com.google.gson.annotations.SerializedName

/**
 * This uses the same key as otpSession in OtpResponseModel.
 */
data class ReOtpResponseModel(
    @SerializedName("d54b") val reOTPSession: String
)
