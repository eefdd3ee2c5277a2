/*
 * Describes one transfer method: its limits, fee, cutoff window, availability and a nested
 * AdditionalInfoMethodItem. Every field is nullable, and amounts and times stay strings, so
 * nothing is parsed or checked here.
 */
package app.payment.model

/**
 * Only isAvailable defaults to false; every other field defaults to null.
 */
data class TransferMethodItem(
    val additionalInfo: AdditionalInfoMethodItem? = null,
    val limitDescEn: String? = null,
    val limitMaxTrx: String? = null,
    val limitDescId: String? = null,
    val limitDaily: String? = null,
    val cutoffStart: String? = null,
    val cutoffEnd: String? = null,
    val fee: String? = null,
    val name: String? = null,
    val limitMinTrx: String? = null,
    val isAvailable: Boolean? = false
) {
    /**
     * The two description fields print under the lower-case labels limitdescen and limitdescid,
     * not their property names.
     */
    override fun toString(): String = "TransferMethodItem(" +
            "additionalInfo=$additionalInfo, " +
            "limitdescen=$limitDescEn, " +
            "limitMaxTrx=$limitMaxTrx, " +
            "limitdescid=$limitDescId, " +
            "limitDaily=$limitDaily, " +
            "cutoffStart=$cutoffStart, " +
            "cutoffEnd=$cutoffEnd, " +
            "fee=$fee, " +
            "name=$name, " +
            "limitMinTrx=$limitMinTrx, " +
            "isAvailable=$isAvailable)"
}
