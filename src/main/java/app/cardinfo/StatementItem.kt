package app.cardinfo

import com.google.gson.annotations.SerializedName

/**
 * Every field is an optional string defaulting to empty. Amounts and dates stay unparsed, so
 * callers must convert and handle blanks themselves.
 */
data class StatementItem(
		@SerializedName("month")
		val month: String? = "",
		@SerializedName("credit_limit")
		val credit_limit: String? = "",
		@SerializedName("current_due")
		val current_due: String? = "",
		@SerializedName("minimum_payment_due")
		val minimum_payment_due: String? = "",
		@SerializedName("past_due")
		val past_due: String? = "",
		@SerializedName("payment_due_date")
		val payment_due_date: String? = "",
		@SerializedName("statement_date")
		val statement_date: String? = "",
		@SerializedName("last_payment_amount")
		val last_payment_amount: String? = "",
		@SerializedName("last_payment_date")
		val last_payment_date: String? = ""
)
