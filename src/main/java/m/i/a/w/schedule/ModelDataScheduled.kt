/*
 * Mutable schedule settings: type, repeat date and expiry date. dateRepeat defaults to "0", and
 * the other two default to empty strings.
 */
package m.i.a.w.schedule

import com.google.gson.annotations.SerializedName

data class ModelDataScheduled(
    @SerializedName("type")
    var type: String? = "",
    @SerializedName("dateRepeat")
    var dateRepeat: String? = "0",
    @SerializedName("expDate")
    var expDate: String? = ""
)
