/*
 * Gson-mapped Wi-Fi snapshot of three nullable strings, each defaulting to an empty string.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class CurrentWifi(
        @SerializedName("macAddress") val macAddress: String? = "",
        @SerializedName("bssid") val bssid: String? = "",
        @SerializedName("ssid") val ssid: String? = ""
)
