/*
 * Source of the biller provider list for a category slug and type.
 */
package app.zendevo.parse

import app.biller.model.BillerProviderListResponse
import io.reactivex.Observable

interface BillMenuRepository {
    fun fetchBillMenu(slug: String, type: String): Observable<BillerProviderListResponse>
}
