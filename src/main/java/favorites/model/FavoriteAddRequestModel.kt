/*
 * Gson-serialized body for adding a favorite; each property's JSON key comes from its
 * SerializedName annotation.
 */
package favorites.model

import com.google.gson.annotations.SerializedName

data class FavoriteAddRequestModel(
    @SerializedName("favorite_type") val favoriteType: String?,
    @SerializedName("benef_no") val benefNo: String?,
    @SerializedName("favorite_name") val favoriteName: String?,
    @SerializedName("category_type") val categoryType: String?,
    @SerializedName("c318") val gcn: String?,
    @SerializedName("bank_bic") val bankBic: String? = "",
    @SerializedName("bank_code") val bankCode: String? = "",
    @SerializedName("bank_name") val bankName: String? = ""
)
