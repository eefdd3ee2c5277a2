/*
 * Gson model pairing a current count with a maximum, both defaulting to zero.
 */
package api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Alert(
        @SerializedName("current") val current: Int? = 0,
        @SerializedName("max") val max: Int? = 0
)
