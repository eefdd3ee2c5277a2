package app.parse.config

import app.biller.model.BillerProviderListResponse
import io.reactivex.Observable

/**
 * PDAM biller list endpoint.
 */
interface PdamBillApi {
    /** Posts the pdam category and returns its provider list. */
    fun fetchPdamBills(): Observable<BillerProviderListResponse>
}
