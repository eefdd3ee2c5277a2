/*
 * Innermost product entry, nested in BillProductItem.listProducts; every field is nullable.
 */
package app.payment.model

data class BillTagProductItem(
    val id: String? = null,
    val price: String? = null,
    val title: String? = null
)
