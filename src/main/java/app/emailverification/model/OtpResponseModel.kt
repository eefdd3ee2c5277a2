package app.emailverification.model

import com.google.gson.annotations.SerializedName

/**
 * Gson ignores Kotlin nullability, so a missing key leaves these fields null.
 */
data class OtpResponseModel(
    @SerializedName("d54b") val otpSession: String,
    @SerializedName("email") val email: String
)
