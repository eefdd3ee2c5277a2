package app.remote.inquiry

import app.biller.model.BillerPaymentInquiryResponse
import app.biller.model.BillerPaymentSubmitResponse
import org.json.JSONObject
import p.c.c

interface InquiryApi {
    fun fetchAccountSummary(requestBody: JSONObject): c<BillerPaymentSubmitResponse>
    fun fetchAccountDetail(requestBody: JSONObject): c<BillerPaymentInquiryResponse>
    /**
     * Declares the same response type as fetchAccountSummary, but the client maps each call
     * through a different parser.
     */
    fun fetchAccountStatement(requestBody: JSONObject):  c<BillerPaymentSubmitResponse>
}
