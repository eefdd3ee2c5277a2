/*
 * Declares three account inquiries that each take a JSON request body and return an RxJava
 * Observable emitting a parsed biller response model.
 */
package app.remote.inquiry

import app.biller.model.BillerPaymentInquiryResponse
import app.biller.model.BillerPaymentSubmitResponse
import org.json.JSONObject
import io.reactivex.Observable

interface InquiryApi {
    fun fetchAccountSummary(requestBody: JSONObject): Observable<BillerPaymentSubmitResponse>
    fun fetchAccountDetail(requestBody: JSONObject): Observable<BillerPaymentInquiryResponse>
    fun fetchAccountStatement(requestBody: JSONObject):  Observable<BillerPaymentSubmitResponse>
}
