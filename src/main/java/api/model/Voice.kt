/*
 * Groups six optional sound entries, each read from its own JSON key and null when absent, so
 * callers must check each one before use.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class Voice(
    @SerializedName("call") val callSound: Call? = null,
    @SerializedName("notification") val notificationSound: Notification2? = null,
    @SerializedName("music") val musicSound: PageProgress? = null,
    @SerializedName("system") val systemSound: SystemSound? = null,
    @SerializedName("alert") val alertSound: Alert? = null,
    @SerializedName("ring") val ringSound: Ring? = null
) {
    override fun toString(): String {
        // Labels follow the JSON key names rather than the property names, so a printed value can
        // be matched to its field in the payload.
        return "Voice(call=$callSound, notification=$notificationSound, music=$musicSound, system=$systemSound, alert=$alertSound, ring=$ringSound)"
    }
}
