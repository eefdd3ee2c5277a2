/*
 * Groups an optional TelephonyConfiguration and an optional TelephonyInfo. Both default to null,
 * so readers must null-check each one.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class GeneralData(
    @SerializedName("telephonyConfiguration") val telephonyConfiguration: TelephonyConfiguration? = null,
    @SerializedName("telephonyInfo") val telephonyInfo: TelephonyInfo? = null
)
