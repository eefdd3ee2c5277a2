/*
 * Pairs an OTP session with an OTP in one request body, both private and defaulting to "" rather
 * than null.
 */
package app.register

import com.google.gson.annotations.SerializedName

class Register02Request(
    @field:SerializedName("d54b")
    private val otpSession: String? = "",
    @field:SerializedName("f916")
    private val otp: String? = "",
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Register02Request) return false

        if (otpSession != other.otpSession) return false
        if (otp != other.otp) return false

        return true
    }

    override fun hashCode(): Int {
        var c: Int
        // Both "" and null hash to 0; otpSession "a" (97) with otp "b" (98) gives 97*31 + 98 =
        // 3105.
        c = otpSession.hashCode()
        c = c * 31 + otp.hashCode()
        return c
    }

    override fun toString(): String {
        var x = "Register02Request("

        x += "otpSession"; x += "="; x += otpSession.toString(); x += ", "
        x += "otp"; x += "="; x += otp.toString(); x += ""

        x += ')'
        return x
    }
}
