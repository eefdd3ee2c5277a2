package app.emailverification.model

import com.google.gson.annotations.SerializedName

/**
 * This uses the same key as otpSession in EmailVerificationOTPResponseModel.
 */
data class EmailVerificationReOTPResponseModel(
    @SerializedName("d54b") val reOTPSession: String
)
