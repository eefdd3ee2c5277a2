/*
 * Gson model carrying only an OTP session string, empty by default.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class ReOtpModel(
        @SerializedName("d54b") val otpSession: String? = "")
