/*
 * Declares the four remote calls that RatePresenterImpl makes. Each takes a request object and the
 * endpoint url, and returns an Observable of one typed response. The presenter moves handling of
 * that response onto its main scheduler.
 */
package m.i.a.e0.g0.repository

import event.EventListRequest
import billing.model.HistoryListResponse
import billing.model.HistoryNewReq
import billing.model.HistoryNewRefReq
import billing.model.HistoryNewRespResponse
import billing.model.NotifListResponse
import billing.model.NotifVoucherNewResponse
import io.reactivex.Observable

interface RateRepository {

    fun getInterestRate(item: EventListRequest, url: String): Observable<NotifListResponse>
    fun getInterestRateDetail(item: EventListRequest, url: String): Observable<NotifVoucherNewResponse>
    fun getVoucherDetail(itemRef: HistoryNewRefReq, url: String): Observable<HistoryListResponse>
    fun getVoucherList(item: HistoryNewReq, url: String): Observable<HistoryNewRespResponse>

}
