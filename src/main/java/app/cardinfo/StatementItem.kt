/*
 * Holds one month's billing statement from the card info reply. Gson fills the snake_case fields,
 * and the camelCase getters return them unchanged.
 */
package app.cardinfo

import com.google.gson.annotations.SerializedName

/**
 * Every value is a string, amounts and dates included, so nothing is parsed here. An absent key
 * keeps its empty-string default, while an explicit JSON null gives null.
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
) {
	// The names the billing summary screen reads.
	val creditLimit: String? get() = credit_limit
	/**
	 * Each getter returns its raw field, so a null or empty value reaches the screen as is.
	 */
	val currentDue: String? get() = current_due
	val minimumPaymentDue: String? get() = minimum_payment_due
	val pastDue: String? get() = past_due
	val paymentDueDate: String? get() = payment_due_date
	val statementDate: String? get() = statement_date
	val lastPaymentAmount: String? get() = last_payment_amount
	val lastPaymentDate: String? get() = last_payment_date
}
