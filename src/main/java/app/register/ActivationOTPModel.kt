/*
 * Response payload carrying one session key read from JSON key "363a"; equality, hashing and text
 * form all depend on that field alone.
 */
package app.register

import com.google.gson.annotations.SerializedName

class ActivationOTPModel {
    @SerializedName("363a")
    val sessionKey: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivationOTPModel) return false

        if (sessionKey != other.sessionKey) return false

        return true
    }

    override fun hashCode(): Int {
        // A null key hashes to 0, through Kotlin's nullable hashCode.
        return sessionKey.hashCode()
    }

    override fun toString(): String {
        var x = "ActivationOTPModel("

        x += "sessionKey"; x += "="; x += sessionKey.toString(); x += ""

        x += ')'
        return x
    }
}
