package api.model

import com.google.gson.annotations.SerializedName

/**
 * The system sound stream's volume: its current and maximum level, as the other streams of [Voice].
 */
data class SystemSound(
        @SerializedName("current") val current: Int? = 0,
        @SerializedName("max") val max: Int? = 0
)
