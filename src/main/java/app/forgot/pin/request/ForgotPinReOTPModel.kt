/*
 * Resend-OTP payload holding a nullable OTP session that is null by default.
 */
package app.forgot.pin.request

import com.google.gson.annotations.SerializedName

data class ForgotPinReOTPModel(
    @SerializedName("d54b") val otpSession: String? = null
)
