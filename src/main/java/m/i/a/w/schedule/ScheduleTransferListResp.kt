/*
 * Wraps a schedule list reply with success, messageCode and message. Its results field holds
 * ResultResp entries and is null when the key is absent.
 */
package m.i.a.w.schedule

import com.google.gson.annotations.SerializedName

data class ScheduleTransferListResp(
    @SerializedName("success")
    val success: Boolean? = false,
    @SerializedName("messageCode")
    val messageCode: String? = "",
    @SerializedName("message")
    val message: String? = "",
    @SerializedName("results")
    val results: List<ResultResp>? = null
)
