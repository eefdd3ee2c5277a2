/*
 * Carries the result of an inquiry on an account at another bank: a success flag with its message
 * and code, the beneficiary's account, bank and name, a transfer session key and transaction
 * number, and the source account. Every field is nullable and defaults to null.
 */
package app.payment.model

data class TransferOtherBankInquiryModel(
    val success: Boolean? = null,
    val message: String? = null,
    val messageCode: String? = null,
    val beneficiaryAccNo: String? = null,
    val beneficiaryBank: String? = null,
    val beneficiaryName: String? = null,
    val transferSessionKey: String? = null,
    val transferTrxNo: String? = null,
    val sourceAccNo: String? = null
) {
    /**
     * The source account prints under the label sourceaccno, not its property name.
     */
    override fun toString(): String = "TransferOtherBankInquiryModel(" +
            "success=$success, " +
            "message=$message, " +
            "messageCode=$messageCode, " +
            "beneficiaryAccNo=$beneficiaryAccNo, " +
            "beneficiaryBank=$beneficiaryBank, " +
            "beneficiaryName=$beneficiaryName, " +
            "transferSessionKey=$transferSessionKey, " +
            "transferTrxNo=$transferTrxNo, " +
            "sourceaccno=$sourceAccNo)"
}
