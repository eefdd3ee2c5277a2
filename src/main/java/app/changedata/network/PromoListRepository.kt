/*
 * Source of promo list responses, emitted as an Observable for each request.
 */
package app.changedata.network

import app.account.model.PromoListReq
import app.account.model.PromoListRespEnvelope
import io.reactivex.Observable

interface PromoListRepository {
    fun fetchPromos(request: PromoListReq): Observable<PromoListRespEnvelope>
}
