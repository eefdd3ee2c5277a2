/*
 * Gson wrapper for one optional IPv4 address string, defaulting to empty.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class IpAddress (

    @SerializedName("ipv4")
    val ipv4 : String? = ""

)
