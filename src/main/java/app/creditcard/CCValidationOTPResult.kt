/*
 * Holds the session key read from an OTP validation response payload.
 */
package app.creditcard

import com.google.gson.annotations.SerializedName

data class CCValidationOTPResult(
        @SerializedName("363a")
        val sessionKey: String? = ""
)
