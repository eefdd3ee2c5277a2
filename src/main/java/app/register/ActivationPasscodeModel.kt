/*
 * Response payload of one OTP session value read from JSON key "d54b"; equals, hashCode and
 * toString use only that field, and a null value hashes to 0.
 */
package app.register

import com.google.gson.annotations.SerializedName

class ActivationPasscodeModel {
    @SerializedName("d54b")
    val otpSession: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivationPasscodeModel) return false

        if (otpSession != other.otpSession) return false

        return true
    }

    override fun hashCode(): Int {
        return otpSession.hashCode()
    }

    override fun toString(): String {
        var x = "ActivationPasscodeModel("

        x += "otpSession"; x += "="; x += otpSession.toString(); x += ""

        x += ')'
        return x
    }
}
