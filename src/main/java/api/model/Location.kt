/*
 * Location holding optional GPS and network readings, each null when absent.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class Location(

    @SerializedName("gps")
    val gps: Gps? = null,

    @SerializedName("network")
    val network: Network? = null
)
