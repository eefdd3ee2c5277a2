/*
 * One bank entry: its list of TransferMethodItem plus name and identifying codes, every field
 * nullable.
 */
package app.payment.model

data class BankItemAndMethodItem(
    val method: List<TransferMethodItem>? = null,
    val bankName: String? = null,
    val bicCode: String? = null,
    val idBank: String? = null,
    val biCode: String? = null
)
