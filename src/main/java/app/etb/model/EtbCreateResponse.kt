/*
 * Gson model of the ETB creation reply holding the account number, amount, timestamp, message,
 * transaction id and a session key, all nullable strings defaulting to empty.
 */
package app.etb.model

import com.google.gson.annotations.SerializedName

data class EtbCreateResponse(

	@field:SerializedName("account_number")
	var accountNumber: String? = "",

	@field:SerializedName("amount")
	var amount: String? = "",

	@field:SerializedName("createdAt")
	var createdAt: String? = "",

	@field:SerializedName("message")
	var message: String? = "",

	@field:SerializedName("transaction_id")
	var transactionId: String? = "",

	@field:SerializedName("363a")
	var sessionKey: String? = ""
)
