/*
 * Response payload holding one OTP session value read from JSON key "d54b"; equals, hashCode and
 * toString depend on that field alone, and two null values compare equal.
 */
package app.register

import com.google.gson.annotations.SerializedName

class Register01Model {
    @SerializedName("d54b")
    val otpSession: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Register01Model) return false

        if (otpSession != other.otpSession) return false

        return true
    }

    override fun hashCode(): Int {
        return otpSession!!.hashCode()
    }

    override fun toString(): String {
        var x = "Register01Model("

        x += "otpSession"; x += "="; x += otpSession.toString(); x += ""

        x += ')'
        return x
    }
}
