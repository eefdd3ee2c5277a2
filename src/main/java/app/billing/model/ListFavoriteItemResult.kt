/*
 * Holds one saved favorite entry read from JSON. Gson's SerializedName on each backing field binds
 * that field to its JSON key.
 */
package app.billing.model

import com.google.gson.annotations.SerializedName

/**
 * Several parameters lack defaults, so Gson has no no-argument constructor to call. A missing key
 * then leaves its field null, even where the type is non-null.
 */
data class ListFavoriteItemResult (
        @field:SerializedName("favorite_type") val favoriteType : String,
        @field:SerializedName("additional_info") val favoriteAdditionalInfo: FavoriteAdditionalInfo? = null,
        @field:SerializedName("favorite_name") val favoriteName: String,
        @field:SerializedName("benef_no") val benefNo: String,
        @field:SerializedName("category_type") val categoryType: String,
        @field:SerializedName("c318") val gcn:String,
        @field:SerializedName("created_date") val createdDate: String,
        @field:SerializedName("new_favorite") val newFavorite: Boolean,
        @field:SerializedName("biller_param") val billerParam: FavoriteBillerParam? = null
)
