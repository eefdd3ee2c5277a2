/*
 * Holds device keyboard, mobile network code, time zone and locale values, each read from the JSON
 * key in its SerializedName.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class TelephonyConfiguration(
    @SerializedName(value = "keyboard") val keyboard: Int? = 0,
    @SerializedName(value = "mnc") val mnc: Int? = 0,
    @SerializedName(value = "timeZoneId") val timeZoneId: String? = "",
    @SerializedName(value = "localeIso3Country") val localeIso3Country: String? = "",
    @SerializedName(value = "localeIso3Language") val localeIso3Language: String? = "",
    @SerializedName(value = "mcc") val mcc: Int? = 0,
    @SerializedName(value = "localeDisplayLanguage") val localeDisplayLanguage: String? = "",
)
