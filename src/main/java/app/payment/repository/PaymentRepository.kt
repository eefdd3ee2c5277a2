/*
 * Declares the two payment network calls, a typed payment submission and a JSON inquiry, each
 * returning an Observable of its reply model.
 */
package app.payment.repository

import app.payment.kvision.model.DataPaymentRequest
import app.payment.kvision.model.PaymentResultResponse
import app.payment.kvision.model.TopUpInquiryResponse
import org.json.JSONObject
import io.reactivex.Observable

interface PaymentRepository {
    fun submitPayment(paymentRequest: DataPaymentRequest): Observable<PaymentResultResponse>
    fun submitPaymentJson(jsonObject: JSONObject): Observable<TopUpInquiryResponse>
}
