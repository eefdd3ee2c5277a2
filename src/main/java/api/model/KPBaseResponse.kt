/*
 * Gson maps a server reply's success flag, message and message code onto these defaulted fields,
 * and Java callers read the flag through isSuccess().
 */
package api.model

import com.google.gson.annotations.SerializedName

data class KPBaseResponse(
    @SerializedName("success")
    @get:JvmName("isSuccess")
    var success: Boolean = false,
    @SerializedName("message")
    var message: String = "",
    @SerializedName("messagecode")
    var messageCode: String = ""
) {
    override fun toString(): String {
        return "KPBaseResponse(success=$success, message=$message, messageCode=$messageCode)"
    }
}
