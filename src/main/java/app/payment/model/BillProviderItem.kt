/*
 * Groups BillProductItem entries under one provider slug; both fields default to null.
 */
package app.payment.model

data class BillProviderItem(
    val providerSlug: String? = null,
    val providerProducts: List<BillProductItem>? = null
)
