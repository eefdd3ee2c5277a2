package api.model

import com.google.gson.annotations.SerializedName

/**
 * Reply of the two-image face compare upload: status "SUCCESS" carries the comparison in data,
 * otherwise message says why it failed.
 */
data class FaceCompareResponse2(
    @SerializedName("code") val code: String? = "",
    @SerializedName("transactionId") val transactionId: String? = "",
    @SerializedName("status") val status: String? = "",
    @SerializedName("message") val message: String? = "",
    @SerializedName("data") val data: FaceCompareData? = null,
    @SerializedName("extra") val extra: String? = ""
)
