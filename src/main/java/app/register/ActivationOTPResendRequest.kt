/*
 * Request body carrying only the OTP session under "d54b"; the private property is set once by the
 * constructor and read back only through serialization and these overrides.
 */
package app.register

import com.google.gson.annotations.SerializedName

class ActivationOTPResendRequest(
    @field:SerializedName("d54b")
    private val otpSession: String? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivationOTPResendRequest) return false

        if (otpSession != other.otpSession) return false

        return true
    }

    override fun hashCode(): Int {
        var c = otpSession.hashCode()
        return c
    }

    override fun toString(): String {
        var x = "ActivationOTPResendRequest("

        x += "otpSession"; x += "="; x += otpSession.toString(); x += ""

        x += ')'
        return x
    }
}
