/*
 * Contract for a paged promo list: start or refresh a fetch, cancel pending work, and read or
 * reset the paging state.
 */
package app.changedata.network

import app.account.model.PromoListReq

interface PromoListPresenter {
    fun loadPromos(request: PromoListReq)
    fun refreshPromos(request: PromoListReq)
    fun clear()
    fun pause()
    fun isLoadingMore(): Boolean
    fun hasMore(): Boolean
    fun getPage(): Int
    fun reset()
}
