/*
 * Sends payment requests through ApiClient, passing along the RealmHelper it was given for each
 * call.
 */
package app.payment.repository

import app.payment.kvision.model.DataPaymentRequest
import app.payment.kvision.model.PaymentResultResponse
import app.payment.kvision.model.TopUpInquiryResponse
import app.splash.response.ApiClient
import app.util3.RealmHelper
import com.elvera.mbanking.restfulapi.URL
import org.json.JSONObject
import io.reactivex.Observable

class PaymentRepositoryImpl(
        private val realmHelper: RealmHelper
) : PaymentRepository {

    override fun submitPayment(paymentRequest: DataPaymentRequest): Observable<PaymentResultResponse> {
        // Only the payment submission uses requestWithTimeout, with 30 as its timeout argument;
        // the JSON inquiry below uses plain request.
        return ApiClient.requestWithTimeout(URL.KVISION_PAYMENT, realmHelper, 30, PaymentResultResponse::class.java, paymentRequest)
    }

    override fun submitPaymentJson(jsonObject: JSONObject): Observable<TopUpInquiryResponse> {
        return ApiClient.request(URL.KVISION_INQUIRY, realmHelper, TopUpInquiryResponse::class.java, jsonObject)
    }
}
