/*
 * Request body carrying one image, ocrImage, as a string for OCR.
 */
package api.model

import com.google.gson.annotations.SerializedName

data class OcrKtpRequest(
        @SerializedName("ocrImage") val ocrImage: String? = ""
)
