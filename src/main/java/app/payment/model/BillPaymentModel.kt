/*
 * Immutable holder for a bill payment response. Every field is nullable and defaults to null, so
 * callers can pass any subset of fields by name.
 */
package app.payment.model

data class BillPaymentModel(
    val success: Boolean? = null,
    val message: String? = null,
    val messageCode: String? = null,
    val transactionId: String? = null,
    val date: String? = null,
    val time: String? = null,
    val customerId: String? = null,
    val transferAmount: String? = null,
    val administration: String? = null,
    val productTitle: String? = null,
    val categoryType: String? = null,
    val customerName: String? = null,
    val isFavorite: Boolean? = null
)
