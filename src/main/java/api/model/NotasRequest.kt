package api.model

import com.google.gson.annotations.SerializedName

/**
 * The last four digits of the phone number registered for the Taspen card (NOTAS), with the
 * product the customer applies for.
 */
data class NotasRequest(
    @SerializedName("number") val number: String? = "",
    @SerializedName("product_id") val productId: String? = ""
)
