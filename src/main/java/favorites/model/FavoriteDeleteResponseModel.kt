/*
 * Gson-mapped delete result naming the removed favorite; unlike the add result, its four
 * properties are declared non-null.
 */
package favorites.model

import com.google.gson.annotations.SerializedName

data class FavoriteDeleteResponseModel(
    @SerializedName("favorite_type") var favoriteType: String,
    @SerializedName("favorite_name") var favoriteName: String,
    @SerializedName("benef_no") var benefNo: String,
    @SerializedName("category_type") var categoryType: String
)
