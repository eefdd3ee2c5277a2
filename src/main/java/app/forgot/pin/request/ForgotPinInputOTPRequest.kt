/*
 * Gson body for OTP verification, carrying the OTP session and the entered code.
 */
package app.forgot.pin.request

import com.google.gson.annotations.SerializedName

data class ForgotPinInputOTPRequest(
    @SerializedName("d54b") val otpSession: String,
    @SerializedName("f916") val kodeOtp: String
)
