package app.network.parse.misc

import app.billing.model.TransferOtherBankInquiryResponse
import m.i.a.w.transferinfo.TransferMethodResponse
import org.json.JSONObject
import io.reactivex.Observable

/**
 * Transfer fee and transfer inquiry endpoints.
 */
interface FeeInquiryApi {
    /**
     * Posts the stored preferences and returns the transfer method fee info.
     */
    fun fetchFee(): Observable<TransferMethodResponse>

    /**
     * Posts a transfer inquiry; the endpoint depends on [method]
     * (METHOD_RTGS, METHOD_REAL, METHOD_SKN, anything else uses the default).
     */
    fun postInquiry(
        requestParam: JSONObject,
        method: String
    ): Observable<TransferOtherBankInquiryResponse>
}
