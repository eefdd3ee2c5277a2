/*
 * Pairs latitude and longitude as nullable strings for Gson, each defaulting to empty.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class Network(
    @SerializedName("latitude") val latitude: String? = "",
    @SerializedName("longitude") val longitude: String? = ""
)
