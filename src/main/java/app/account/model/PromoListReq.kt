/*
 * Promo list request; unlike the account requests, limit and page are integers and every field
 * defaults to null.
 */
package app.account.model

import com.google.gson.annotations.SerializedName

data class PromoListReq(
    @field:SerializedName("c318")
    var c318: String? = null,

    @field:SerializedName("limit")
    var limit: Int? = null,

    @field:SerializedName("page")
    var page: Int? = null
)
