/*
 * Shape of a face comparison reply: code, transaction id, pricing strategy, message, extra text
 * and an optional FaceCompareData payload. Each string defaults to empty and data defaults to
 * null.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class FaceCompareResponse(
    @SerializedName("code") val code: String? = "",
    @SerializedName("transactionId") val transactionId: String? = "",
    @SerializedName("pricingStrategy") val pricingStrategy: String? = "",
    @SerializedName("message") val message: String? = "",
    @SerializedName("data") val data: FaceCompareData? = null,
    @SerializedName("extra") val extra: String? = ""
)
