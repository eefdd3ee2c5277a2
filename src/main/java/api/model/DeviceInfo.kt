package api.model

import com.google.gson.annotations.SerializedName

/**
 * Device details sent with the KP request: where the phone is, what hardware it is, its
 * telephony set-up and battery state.
 */
data class DeviceInfo(
    @SerializedName("location") val location: Location? = null,
    @SerializedName("hardware") val hardware: Hardware? = null,
    @SerializedName("generalData") val generalData: GeneralData? = null,
    @SerializedName("batteryStatus") val batteryStatus: BatteryStatus? = null
)
