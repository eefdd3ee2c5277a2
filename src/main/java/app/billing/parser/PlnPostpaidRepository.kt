/*
 * Declares history and bill inquiry requests that take JSON parameters, each returning an RxJava
 * Observable of its own response type.
 */
package app.billing.parser

import m.i.a.e0.g.a.a.dalderio.ResultsInquiryResponse
import dalderio.pay.model.DalderioPayResponse
import org.json.JSONObject

interface PlnPostpaidRepository {
    fun requestHistory(params: JSONObject) : io.reactivex.Observable<DalderioPayResponse>
    fun requestBill(params: JSONObject) : io.reactivex.Observable<ResultsInquiryResponse>
}
