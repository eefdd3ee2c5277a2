/*
 * Gson request body with c318, transaction type and a distinct flag that defaults to false.
 */
package billing.model

import com.google.gson.annotations.SerializedName

data class HistoryNewReq(

	@field:SerializedName("c318")
	var c318: String? = "",

	@field:SerializedName("trxtype")
	var trxtype: String? = "",

	@field:SerializedName("distinct")
	var distinct: Boolean? = false
)
