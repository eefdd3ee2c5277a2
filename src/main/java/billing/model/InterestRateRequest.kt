package app.pin.card.model

import com.google.gson.annotations.SerializedName

/**
 * Gson reads and writes accType under the JSON key "acctype".
 */
data class SukuBungaReq (
    @SerializedName("acctype")
    var accType: String? = ""
)
