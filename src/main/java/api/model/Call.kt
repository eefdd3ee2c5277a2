/*
 * Gson model of a current count and its maximum, each defaulting to zero.
 */
package api.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Call(
        @SerializedName("current") val current: Int? = 0,
        @SerializedName("max") val max: Int? = 0
)
