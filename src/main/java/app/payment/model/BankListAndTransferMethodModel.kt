/*
 * Response envelope: success flag, message and messageCode, and a list of BankItemAndMethodItem
 * entries.
 */
package app.payment.model

data class BankListAndTransferMethodModel(
    val success: Boolean? = null,
    val message: String? = null,
    val messageCode: String? = null,
    val result: List<BankItemAndMethodItem>? = null
)
