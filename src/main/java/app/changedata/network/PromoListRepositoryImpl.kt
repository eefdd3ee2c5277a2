/*
 * Implements the promo source with a single call to the shared API client for the promo list
 * endpoint.
 */
package app.changedata.network

import app.account.model.PromoListReq
import app.account.model.PromoListRespEnvelope
import app.splash.response.ApiClient
import app.util3.RealmHelper
import com.elvera.mbanking.restfulapi.URL
import io.reactivex.Observable

class PromoListRepositoryImpl(
    private val realmHelper: RealmHelper
) : PromoListRepository {

    override fun fetchPromos(request: PromoListReq): Observable<PromoListRespEnvelope> {
        // The request is passed on unchanged, together with realmHelper, the literal 30 and the
        // envelope class, which matches the type the returned Observable carries.
        return ApiClient.request(
            URL.PROMO_LIST,
            realmHelper,
            30,
            PromoListRespEnvelope::class.java,
            request
        )
    }
}
