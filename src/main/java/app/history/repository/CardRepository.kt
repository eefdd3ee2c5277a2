/*
 * Data source for the card-history screen. Each method returns an RxJava Observable for one remote
 * call. Only fetchDetail and fetchStatement take a request body from the caller.
 */
package app.history.repository

import app.info.InfoFeeLimitResponse
import app.info.KursTTResponse
import app.info.ProductInfoRequest
import app.info.ProductInfoResponse
import app.info.ProductMotionListResponse
import billing.model.InterestRateRequest
import billing.model.NotifResponse
import io.reactivex.Observable

interface CardRepository {
    fun fetchSummary(): Observable<InfoFeeLimitResponse>
    fun fetchCardList(): Observable<KursTTResponse>
    fun fetchDetail(req: ProductInfoRequest): Observable<ProductInfoResponse>
    fun fetchStatement(request: InterestRateRequest): Observable<NotifResponse>
    fun fetchHistory(): Observable<ProductMotionListResponse>
}
