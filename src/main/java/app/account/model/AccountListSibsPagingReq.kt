/*
 * Paged account-list request body; Gson writes it with c318, acctype and page keys, page as a
 * string.
 */
package app.account.model

import com.google.gson.annotations.SerializedName

data class AccountListSibsPagingReq(
    @field:SerializedName("c318")
    var c318: String? = "",

    @field:SerializedName("acctype")
    var accType: String? = "",

    @field:SerializedName("page")
    var page: String? = "",
)
