/*
 * Gson model for the bank code, name and BIC attached to a favorite.
 */
package app.billing.model

import com.google.gson.annotations.SerializedName

/**
 * The fields are non-null and have no defaults.
 */
data class FavoriteAdditionalInfo(
    @SerializedName("bank_code") var bankCode: String,
    @SerializedName("bank_name") var bankName: String,
    @SerializedName("bank_bic") var bankBic: String
)
