/*
 * Gson-mapped charging state with three nullable flags, each null when its field is absent.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class ChargeInfo(
        @SerializedName("isUsbCharge") val isUsbCharge: Boolean? = null,
        @SerializedName("isCharging") val isCharging: Boolean? = null,
        @SerializedName("isAcCharge") val isAcCharge: Boolean? = null
)
