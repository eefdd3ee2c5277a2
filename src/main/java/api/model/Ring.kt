/*
 * Pair of nullable counters, current and max, both defaulting to zero.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class Ring(
        @SerializedName("current") val current: Int? = 0,
        @SerializedName("max") val max: Int? = 0
)
