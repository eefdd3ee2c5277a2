/*
 * Payload of a DataItem list plus a message, with neither field given a default.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class KPProductModel(
    @SerializedName("data") var data: List<DataItem>,
    @SerializedName("message") var message: String
)
