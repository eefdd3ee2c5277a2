/*
 * Carries transfer details in nullable fields, with amounts, fees and the date-time kept as
 * strings. No field has a default, so each constructor call must pass all nineteen values,
 * including nulls.
 */
package app.payment.model

data class PaymentPelveLinTransferModel(
    val success: Boolean?,
    val message: String?,
    val messageCode: String?,
    val amount: String?,
    val creditorName: String?,
    val messageInfo: String?,
    val creditorBankName: String?,
    val creditorAccountNumber: String?,
    val transactionStatus: String?,
    val debitorAccountNumber: String?,
    val adminFee: String?,
    val creditorBic: String?,
    val rrn: String?,
    val purposeTransaction: String?,
    val totalAmount: String?,
    val transactionDatetime: String?,
    val metodeTransfer: String?,
    val creditorBankCode: String?,
    val favorite: Boolean?
)
