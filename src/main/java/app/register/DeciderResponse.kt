/*
 * Holds a success flag, session key, page and message read from JSON; every property is a val with
 * a default, so a missing key leaves false or null in place.
 */
package app.register

import com.google.gson.annotations.SerializedName

class DeciderResponse {
    @SerializedName("success")
    val success: Boolean = false

    @SerializedName("363a")
    val sessionKey: String? = null

    @SerializedName("page")
    val page: String? = null

    @SerializedName("message")
    val message: String? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeciderResponse) return false

        if (success != other.success) return false
        if (sessionKey != other.sessionKey) return false
        if (page != other.page) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var c: Int
        // The hash starts at 1 for success and 0 otherwise; null sessionKey and page each add 0,
        // so success true with both null gives 1*31*31 = 961 before the message term.
        c = if (success) 1 else 0
        c = c * 31 + sessionKey.hashCode()
        c = c * 31 + page.hashCode()
        c = c * 31 + message!!.hashCode()
        return c
    }

    override fun toString(): String {
        var x = "DeciderResponse("

        x += "success"; x += "="; x += success; x += ", "
        x += "sessionkey"; x += "="; x += sessionKey.toString(); x += ", "
        x += "page"; x += "="; x += page.toString(); x += ", "
        x += "message"; x += "="; x += message.toString(); x += ""

        x += ')'
        return x
    }
}
