/*
 * Carries a latitude and longitude as nullable strings, each defaulting to empty.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class Gps(@SerializedName("latitude") val latitude: String? = "",
               @SerializedName("longitude") val longitude: String? = "")
