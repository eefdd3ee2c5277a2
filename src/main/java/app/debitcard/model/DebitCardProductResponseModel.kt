/*
 * Describes one debit card product: its card code and type, cost, status, titles and descriptions
 * in two text variants, and an image URL.
 */
package app.debitcard.model

import com.google.gson.annotations.SerializedName

/**
 * codeCard is the only parameter without a default, which stops Kotlin from generating a
 * no-argument constructor. An absent code_card key therefore leaves codeCard null despite its
 * non-null type.
 */
data class DebitCardProductResponseModel(
        @field:SerializedName("type_card_in") val typeCardIn: String? = null,
        @field:SerializedName("cost_card") val costCard: Long? = null,
        @field:SerializedName("status_id") val statusId: Int? = null,
        @field:SerializedName("description_id") val descriptionId: String? = null,
        @field:SerializedName("description_en") val descriptionEn: String? = null,
        @field:SerializedName("title_id") val titleId: String? = null,
        @field:SerializedName("code_card") val codeCard: String,
        @field:SerializedName("title_en") val titleEn: String? = null,
        @field:SerializedName("type_card_en") val typeCardEn: String? = null,
        @field:SerializedName("url_image") val urlImage: String? = null
)
