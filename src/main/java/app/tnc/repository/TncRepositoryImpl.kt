/*
 * Posts TNC list and detail requests through ApiClient.request with the given RealmHelper, each to
 * its own URL constant.
 */
package app.tnc.repository

import app.tnc.model.TNCDetailModelRequest
import app.tnc.model.TNCListModelRequest
import app.tnc.model.TncListResponse
import app.splash.response.ApiClient
import app.util3.RealmHelper
import com.elvera.mbanking.restfulapi.URL
import io.reactivex.Observable

class TncRepositoryImpl(
        private val realmHelper: RealmHelper
) : TncRepository {

    override fun getTncList(model: TNCListModelRequest): Observable<TncListResponse> {
        return ApiClient.request(URL.TNC_LIST, realmHelper, TncListResponse::class.java, model)
    }

    override fun getTncDetail(model: TNCDetailModelRequest): Observable<TncListResponse> {
        // The detail reply is parsed into TncListResponse too, so detail content arrives as a list
        // of TNCModel.
        return ApiClient.request(URL.TNC_DETAIL, realmHelper, TncListResponse::class.java, model)
    }
}
