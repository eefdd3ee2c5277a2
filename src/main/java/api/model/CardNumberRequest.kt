package api.model

import com.google.gson.annotations.SerializedName

/**
 * Taspen card (NOTAS) number to check.
 */
data class CardNumberRequest(
    @SerializedName("card_number") val cardNumber: String? = ""
)
