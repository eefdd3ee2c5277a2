/*
 * Inquiry result for a transfer between a debitor and a creditor, each with name, account number
 * and BIC, plus creditor bank name and code, rrn and timestamp. Amounts, admin fee and total are
 * strings, and every field, success included, defaults to null, so readers must null-check each
 * one.
 */
package app.payment.model

data class PelveLinInquiryModel(
    val success: Boolean? = null,
    val message: String? = null,
    val messageCode: String? = null,
    val amount: String? = null,
    val creditorName: String? = null,
    val creditorAccountNumber: String? = null,
    val debitorAccountNumber: String? = null,
    val adminFee: String? = null,
    val creditorBic: String? = null,
    val purposeTransaction: String? = null,
    val totalAmount: String? = null,
    val transactionDatetime: String? = null,
    val debitorBic: String? = null,
    val debitorName: String? = null,
    val rrn: String? = null,
    val creditorBankName: String? = null,
    val creditorBankCode: String? = null,
    val messageInfo: String? = null
)
