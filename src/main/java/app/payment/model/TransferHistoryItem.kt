/*
 * Holds one transfer history entry as four nullable strings, each defaulting to empty rather than
 * null.
 */
package app.payment.model

data class TransferHistoryItem(
    val benefNo: String? = "",
    val bankBiCode: String? = "",
    val bankName: String? = "",
    val bankBic: String? = ""
) {
    /**
     * Lists all four fields in declaration order.
     */
    override fun toString(): String = "TransferHistoryItem(" +
            "benefNo=$benefNo, " +
            "bankBiCode=$bankBiCode, " +
            "bankName=$bankName, " +
            "bankBic=$bankBic)"
}
