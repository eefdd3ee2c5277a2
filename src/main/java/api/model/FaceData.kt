/*
 * Holds an id and four Float edges named left, right, top and bottom. Every field is nullable,
 * with a default of an empty string or 0F.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class FaceData(
    @SerializedName("id") val id: String? = "",
    @SerializedName("left") val left: Float? = 0F,
    @SerializedName("right") val right: Float? = 0F,
    @SerializedName("top") val top: Float? = 0F,
    @SerializedName("bottom") val bottom: Float? = 0F
)
