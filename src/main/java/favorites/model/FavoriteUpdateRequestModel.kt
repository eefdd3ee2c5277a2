/*
 * Gson-serialized body for updating a favorite, carrying both the current benef_no and
 * favorite_name and their replacements.
 */
package favorites.model

import com.google.gson.annotations.SerializedName

data class FavoriteUpdateRequestModel(
    @SerializedName("favorite_type") val favoriteType: String,
    @SerializedName("benef_no_new") val benefNoNew: String,
    @SerializedName("benef_no") val benefNo: String,
    @SerializedName("favorite_name") val favoriteName: String,
    @SerializedName("category_type") val categoryType: String,
    @SerializedName("c318") val gcn: String,
    @SerializedName("favorite_name_new") val favoriteNameNew: String
)
