/*
 * Declares three prepaid calls: fetching biller categories, posting an inquiry, and posting a
 * payment that returns a receipt. Only the payment call declares JSONException.
 */
package app.parse.ads

import app.biller.model.BillerProviderListResponse
import app.biller.model.PlnPaymentInquiryResponse
import app.biller.model.PlnReceiptResponse
import io.reactivex.Observable
import org.json.JSONException
import org.json.JSONObject

interface PrepaidDataSource {
    fun getPrepaidCategories(): Observable<BillerProviderListResponse>
    fun postPrepaidInquiry(jsonObject: JSONObject): Observable<PlnPaymentInquiryResponse>
    @Throws(JSONException::class)
    fun postPrepaidPayment(jsonObject: JSONObject): Observable<PlnReceiptResponse>
}
