package api.model

import com.google.gson.annotations.SerializedName

/**
 * Taspen card (NOTAS) check result: the phone number registered for it and how many NOTAS the
 * customer may register.
 */
data class CardItem(
    @SerializedName("number") val number: String? = "",
    @SerializedName("max_notas") val maxNotas: String? = ""
)
