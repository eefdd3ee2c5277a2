/*
 * Declares the TNC fetches, where list and detail both return an Observable of TncListResponse.
 */
package app.tnc.repository

import app.tnc.model.TNCDetailModelRequest
import app.tnc.model.TNCListModelRequest
import app.tnc.model.TncListResponse
import io.reactivex.Observable

interface TncRepository {
    fun getTncList(model: TNCListModelRequest): Observable<TncListResponse>
    fun getTncDetail(model: TNCDetailModelRequest): Observable<TncListResponse>
}
