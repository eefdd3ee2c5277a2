/*
 * Gson model for a biller's image and its titles in two languages.
 */
package app.billing.model

import com.google.gson.annotations.SerializedName

data class FavoriteBillerParam(
    @SerializedName("image") var imageUrl: String,
    @SerializedName("title_ID") var titleIndo: String,
    @SerializedName("title_EN") var titleEng: String
)
