/*
 * Request body for creating an ETB account, serialized by Gson under the annotated names. Every
 * field defaults to an empty string, so fields left unset are sent empty rather than omitted.
 */
package app.etb.model

import com.google.gson.annotations.SerializedName

data class EtbCreateRequest(

	@field:SerializedName("c318")
	var gcn: String? = "",

	@field:SerializedName("67ae")
	var pin: String? = "",

	@field:SerializedName("6d24")
	var uuid: String? = "",

	@field:SerializedName("account_number")
	var accountNumber: String? = "",

	@field:SerializedName("trxamount")
	var trxAmount: String? = "",

	@field:SerializedName("account_name")
	var accountName: String? = "",

	@field:SerializedName("message")
	var message: String? = "",

	@field:SerializedName("no_hp")
	var noHp: String? = ""
)
