/*
 * Holds the card details inside a card info reply, filled by Gson from the JSON keys.
 */
package app.cardinfo

import com.google.gson.annotations.SerializedName

/**
 * Every card field but statement_list is private and has no accessor in this class, so callers can
 * only read the statement list, which stays null when the key is absent.
 */
data class ResultKartu(
		@SerializedName("card_number")
		private val card_number: String? = "",
		@SerializedName("credit_limit_balance")
		private val credit_limit_balance: String? = "",
		@SerializedName("credit_total_limit_balance")
		private val credit_total_limit_balance: String? = "",
		@SerializedName("card_curr")
		private val card_curr: String? = "",
		@SerializedName("have_debit_account")
		private val have_debit_account: String? = "",
		@SerializedName("statement_list")
		val statement_list: List<StatementItem>? = null
)
