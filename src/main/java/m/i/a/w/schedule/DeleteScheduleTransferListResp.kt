/*
 * Gson target for a delete-schedule reply, with success, messageCode and message. Missing keys
 * fall back to false or empty strings.
 */
package m.i.a.w.schedule

import com.google.gson.annotations.SerializedName

data class DeleteScheduleTransferListResp(
    @SerializedName("success")
    val success: Boolean? = false,
    @SerializedName("messageCode")
    val messageCode: String? = "",
    @SerializedName("message")
    val message: String? = ""
)
