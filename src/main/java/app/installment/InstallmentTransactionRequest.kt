/*
 * Request carrying only the card number whose installment transactions are fetched.
 */
package app.installment

data class InstallmentTransactionRequest(
		val cardNumber: String
)
