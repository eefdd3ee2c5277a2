/*
 * Declares a single call that fetches the biller provider list.
 */
package app.network.category

import app.biller.model.BillerProviderListResponse
import io.reactivex.Observable

interface CategoryApi {
    fun getCategories(): Observable<BillerProviderListResponse>
}
