/*
 * Account-list request body with the same c318, acctype and page keys as the paged request.
 */
package app.account.model

import com.google.gson.annotations.SerializedName

data class AccountListSibsReq(
	@field:SerializedName("c318")
	var c318: String? = "",

	@field:SerializedName("acctype")
	var accType: String? = "",

	@field:SerializedName("page")
	var page: String? = "",
)
