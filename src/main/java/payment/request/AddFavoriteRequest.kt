/*
 * Holds the payload that stores a named beneficiary number as a favorite, with optional bank
 * details.
 */
package payment.request

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to null, and Gson's default settings drop null fields, so unset values are
 * left out of the JSON.
 */
data class AddFavoriteRequest(

        @SerializedName("favorite_type")
        val favoriteType: String? = null,
        @SerializedName("benef_no")
        val beneficiaryNumber: String? = null,
        @SerializedName("favorite_name")
        val favoriteName: String? = null,
        @SerializedName("category_type")
        val categoryType: String? = null,
        @SerializedName("c318")
        val gcn: String? = null,
        @SerializedName("bank_bic")
        val bankBic: String? = null,
        @SerializedName("bank_code")
        val bankCode: String? = null,
        @SerializedName("bank_name")
        val bankName: String? = null
)
