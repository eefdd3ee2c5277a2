/*
 * Gson maps the result of an installment inquiry for one card transaction onto this: its amounts,
 * dates, references and a convert flag.
 */
package app.installment

import com.google.gson.annotations.SerializedName

/**
 * The gcn value arrives under the key c318, not under a matching name. It and the account,
 * product, customer, transaction code, transaction amount and issue date fields are private and
 * unread here. convertFlag is a nullable Boolean, so a JSON null gives null, not false.
 */
data class InstallmentInquiryModel(
	@SerializedName("c318")
	private val gcn: String? = "",
	@SerializedName("card_number")
	val cardNumber: String? = "",
	@SerializedName("billing_amount")
	val billingAmount: String? = "",
	@SerializedName("transaction_date")
	val transactionDate: String? = "",
	@SerializedName("posted_date")
	val postedDate: String? = "",
	@SerializedName("transaction_description")
	val transactionDescription: String? = "",
	@SerializedName("mcc")
	val mcc: String? = "",
	@SerializedName("account_number")
	private val accountNumber: String? = "",
	@SerializedName("product_number")
	private val productNumber: String? = "",
	@SerializedName("customer_number")
	private val customerNumber: String? = "",
	@SerializedName("transaction_code")
	private val transactionCode: String? = "",
	@SerializedName("acquirer_reference_number")
	val acquirerReferenceNumber: String? = "",
	@SerializedName("authorization_number")
	val authorizationNumber: String? = "",
	@SerializedName("transaction_amount")
	private val transactionAmount: String? = "",
	@SerializedName("transaction_currency")
	val transactionCurrency: String? = "",
	@SerializedName("issued_date")
	private val issuedDate: String? = "",
	@SerializedName("convert_flag")
	val convertFlag: Boolean? = false
)
