/*
 * Gson model holding optional charge details and a battery percentage, both null unless supplied.
 */
package api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class BatteryStatus(
        @SerializedName("chargeInfo") val chargeInfo: ChargeInfo? = null,
        @SerializedName("batteryPct") val batteryPct: Double? = null
)
