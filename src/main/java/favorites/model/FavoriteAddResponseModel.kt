/*
 * Gson-mapped result of adding a favorite, echoing the saved fields plus a creation date; every
 * property is nullable and mutable.
 */
package favorites.model

import com.google.gson.annotations.SerializedName

data class FavoriteAddResponseModel(
    @SerializedName("bank_code") var bankCode: String?,
    @SerializedName("favorite_type") var favoriteType: String?,
    @SerializedName("favorite_name") var favoriteName: String?,
    @SerializedName("benef_no") var benefNo: String?,
    @SerializedName("bank_name") var bankName: String?,
    @SerializedName("category_type") var categoryType: String?,
    @SerializedName("c318") var c318: String?,
    @SerializedName("created_date") var createdDate: String?,
    @SerializedName("bank_bic") var bankBic: String?
)
