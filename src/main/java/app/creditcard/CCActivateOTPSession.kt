/*
 * Holds the OTP session string read from the card activation response payload.
 */
package app.creditcard

import com.google.gson.annotations.SerializedName

data class CCActivateOTPSession(
        @SerializedName("d54b")
        val otpSession: String? = ""
)
