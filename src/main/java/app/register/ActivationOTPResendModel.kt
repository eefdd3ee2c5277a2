/*
 * Response payload holding the OTP session from JSON key "d54b"; equality, hashing and text form
 * depend on that field alone, and a null session hashes to 0.
 */
package app.register

import com.google.gson.annotations.SerializedName

class ActivationOTPResendModel {
    @SerializedName("d54b")
    val otpSession: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivationOTPResendModel) return false

        if (otpSession != other.otpSession) return false

        return true
    }

    override fun hashCode(): Int {
        return otpSession.hashCode()
    }

    override fun toString(): String {
        var x = "ActivationOTPResendModel("

        x += "otpSession"; x += "="; x += otpSession.toString(); x += ""

        x += ')'
        return x
    }
}
