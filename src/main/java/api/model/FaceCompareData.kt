package api.model

import com.google.gson.annotations.SerializedName

/**
 * Result of comparing two faces; a similarity of 50 or more counts as the same person.
 */
data class FaceCompareData(
    @SerializedName("similarity") val similarity: Float? = null
)
