/*
 * One bill product, which can hold a nested list of BillTagProductItem entries.
 */
package app.payment.model

data class BillProductItem(
    val id: String? = null,
    val price: String? = null,
    val title: String? = null,
    val tag: String? = null,
    val listProducts: List<BillTagProductItem>? = null
)
