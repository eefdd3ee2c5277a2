/*
 * Source of notification details: posts a request to a URL and emits the parsed
 * ResultsDetailResponse.
 */
package app.billing.json

import m.i.a.e0.notif.NewNotifRequest
import m.i.a.e0.notif.ResultsDetailResponse
import io.reactivex.Observable
import org.json.JSONException

interface NotifRepository {
    @Throws(JSONException::class)
    fun fetchNotifs(item: NewNotifRequest, url: String): Observable<ResultsDetailResponse>
}
