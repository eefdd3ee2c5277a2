/*
 * Implements RateRepository by handing each request straight to ApiClient.request, so the four
 * methods differ only in the response class and the request object they pass.
 */
package m.i.a.e0.g0.repository

import event.EventListRequest
import billing.model.HistoryListResponse
import billing.model.HistoryNewReq
import billing.model.HistoryNewRefReq
import billing.model.HistoryNewRespResponse
import billing.model.NotifListResponse
import billing.model.NotifVoucherNewResponse
import app.splash.response.ApiClient
import app.util3.RealmHelper
import io.reactivex.Observable

/**
 * realmHelper is the only state and goes unchanged into every call. The class adds no scheduling,
 * caching or error handling, so threading and failures come from the returned Observable.
 */
class RateRepositoryImpl( private val realmHelper: RealmHelper) : RateRepository {

    override fun getInterestRate(item: EventListRequest, url: String): Observable<NotifListResponse> {
        // The class argument fixes the type that the Observable emits.
        return ApiClient.request(url, realmHelper, 15,  NotifListResponse::class.java, item)
    }

    override fun getInterestRateDetail(item: EventListRequest, url: String): Observable<NotifVoucherNewResponse> {
        return ApiClient.request(url, realmHelper, 15,  NotifVoucherNewResponse::class.java, item)
    }

    override fun getVoucherDetail(itemRef: HistoryNewRefReq, url: String): Observable<HistoryListResponse> {
        return ApiClient.request(url, realmHelper, 15,  HistoryListResponse::class.java, itemRef)
    }

    override fun getVoucherList(item: HistoryNewReq, url: String): Observable<HistoryNewRespResponse> {
        return ApiClient.request(url, realmHelper, 15,  HistoryNewRespResponse::class.java, item)
    }

}
