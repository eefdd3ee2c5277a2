package app.network.parse.cached

import app.biller.model.BillerItemListResponse
import app.biller.model.BillerProviderListResponse
import io.reactivex.Observable

/**
 * Telecom prepaid catalog endpoints.
 */
interface PrepaidCatalogApi {
    /** Posts the telecom / prepaid category and returns its item list. */
    fun fetchPrepaidProducts(): Observable<BillerItemListResponse>

    /** Posts the telecom / prepaid category and returns its provider list. */
    fun fetchPrepaidVouchers(): Observable<BillerProviderListResponse>
}
