/*
 * Response payload holding one session key read from JSON key "363a"; equality, hashing and text
 * form depend on that field alone, a null key hashing to 0.
 */
package app.register

import com.google.gson.annotations.SerializedName

class Register03Model {
    @SerializedName("363a")
    val sessionKey: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Register03Model) return false

        if (sessionKey != other.sessionKey) return false

        return true
    }

    override fun hashCode(): Int {
        return sessionKey.hashCode()
    }

    override fun toString(): String {
        var x = "Register03Model("

        x += "sessionKey"; x += "="; x += sessionKey.toString(); x += ""

        x += ')'
        return x
    }
}
