/*
 * OCR reply envelope with status code, message, identifiers and extra as strings. The extracted
 * fields are nested in data, which stays null when absent.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class OcrKtpResponse(
        @SerializedName("code") val code: String? = "",
        @SerializedName("transactionId") val transactionId: String? = "",
        @SerializedName("pricingStrategy") val pricingStrategy: String? = "",
        @SerializedName("message") val message: String? = "",
        @SerializedName("data") val data: OcrKtpData? = null,
        @SerializedName("extra") val extra: String? = ""
)
