/*
 * Request body carrying two image strings under the JSON keys ktpImage and selfieImage.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class FaceCompareRequest(
    @SerializedName("ktpImage") val ktpImage: String? = "",
    @SerializedName("selfieImage") val selfieImage: String? = ""
)
