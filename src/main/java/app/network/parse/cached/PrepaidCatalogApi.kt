package app.network.parse.cached

import app.biller.model.BillerItemListResponse
import app.biller.model.BillerProviderListResponse
import p.c.c

/**
 * Telecom prepaid catalog endpoints.
 */
interface PrepaidCatalogApi {
    /** Posts the telecom / prepaid category and returns its item list. */
    fun fetchPrepaidProducts(): c<BillerItemListResponse>

    /** Posts the telecom / prepaid category and returns its provider list. */
    fun fetchPrepaidVouchers(): c<BillerProviderListResponse>
}
