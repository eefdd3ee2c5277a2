/*
 * Gson target for an update-schedule reply. It mirrors the delete reply's fields and defaults
 * exactly.
 */
package m.i.a.w.schedule

import com.google.gson.annotations.SerializedName

data class UpdateScheduleTransferListResp(
    @SerializedName("success")
    val success: Boolean? = false,
    @SerializedName("messageCode")
    val messageCode: String? = "",
    @SerializedName("message")
    val message: String? = ""
)
