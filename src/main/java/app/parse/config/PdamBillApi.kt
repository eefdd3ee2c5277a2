package app.parse.config

import app.biller.model.BillerProviderListResponse
import p.c.c

/**
 * PDAM biller list endpoint.
 */
interface PdamBillApi {
    /** Posts the pdam category and returns its provider list. */
    fun fetchPdamBills(): c<BillerProviderListResponse>
}
