/*
 * Gson model of a current count and maximum, both defaulting to zero.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class Notification(
        @SerializedName("current") val current: Int? = 0,
        @SerializedName("max") val max: Int? = 0
)
