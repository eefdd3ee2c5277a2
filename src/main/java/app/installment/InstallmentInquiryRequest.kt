/*
 * Carries a card number plus acquirer reference and authorization numbers for an installment
 * inquiry.
 */
package app.installment

data class InstallmentInquiryRequest(
	val cardNumber: String?,
	val acquirerRefferenceNo: String?,
	val authorizationNumber: String?
)
