/*
 * Login payload with the account credit and debit totals as strings, the customer's name and
 * email, a session key, an optional Promo and npwp.
 */
package app.version.model

import com.google.gson.annotations.SerializedName

/**
 * sessionKey uses the same coded JSON key as in CheckVersionModel, and gcn also maps to a coded
 * key.
 */
data class LoginModel(

    @field:SerializedName("accounttotalcredit")
    val accounttotalcredit: String? = null,

    @field:SerializedName("customeremail")
    val customeremail: String? = null,

    @field:SerializedName("accounttotaldebit")
    val accounttotaldebit: String? = null,

    @field:SerializedName("363a")
    val sessionKey: String? = null,

    @field:SerializedName("c318")
    val gcn: String? = null,

    @field:SerializedName("customername")
    val customername: String? = null,

    @field:SerializedName("promo")
    val promo: Promo? = null,

    @field:SerializedName("npwp")
    val npwp: String? = null
)
