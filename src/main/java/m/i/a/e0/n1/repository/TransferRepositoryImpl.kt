/*
 * Builds each transfer request and sends it through ApiClient with the URL, the RealmHelper, the
 * expected response class and a body. The body is either the caller's model or a JSONObject filled
 * from decrypted preferences. saveItem and sendTransfer pass 90 as the timeout argument and the
 * list and passcode calls pass 30. The VA inquiry and submit calls use ApiClient.request, which
 * takes no timeout.
 */
package m.i.a.e0.n1.repository

import app.billing.model.PaymentTrfReq
import app.billing.model.ResultListResponse
import app.billing.model.VirtualAccountInquiryResponse
import app.model.VATransferResponse
import app.splash.response.ApiClient
import app.transfer.inquiry.BooleanResult
import app.transfer.inquiry.InquiryTrxReq
import app.transfer.inquiry.InquiryTrxRespResult
import app.transfer.inquiry.TransferHistoryListResult
import app.transfer.inquiry.TransferVARequestModel
import app.util3.AppHelper
import app.util3.RealmHelper
import com.elvera.mbanking.restfulapi.URL
import org.json.JSONObject
import io.reactivex.Observable

class TransferRepositoryImpl (private val realmHelper: RealmHelper): TransferRepository {

    override fun saveItem(item: InquiryTrxReq): Observable<InquiryTrxRespResult> =
        ApiClient.requestWithTimeout(URL.INQUIRY_TRX, realmHelper, 90, InquiryTrxRespResult::class.java, item)

    override fun inquireVa(vaNumber: String): Observable<VirtualAccountInquiryResponse> {
        val uuid = realmHelper.getDecryptedPref("6d24")

        val json = JSONObject()
        // A failing put is only recorded; the request is still sent with whatever keys were added
        // before the failure.
        try {
            // If the stored value is null, org.json's put removes the key instead of sending null.
            json.put("6d24", uuid)
            json.put("vano", vaNumber)
        } catch (e: Exception) {
            AppHelper.recordException(e)
        }

        return ApiClient.request(URL.VA_INQUIRY, realmHelper, VirtualAccountInquiryResponse::class.java, json)
    }

    override fun submitTransfer(requestModel: TransferVARequestModel): Observable<VATransferResponse> =
        ApiClient.request(URL.VA_TRANSFER, realmHelper, VATransferResponse::class.java, requestModel)

    override fun loadVaList(): Observable<TransferHistoryListResult> {
        // The list call and the passcode call both send this same stored value under the same key.
        val prefValue = realmHelper.getDecryptedPref("c318")

        val json = JSONObject()

        try {
            json.put("c318", prefValue)
        } catch (e: Exception) {
            AppHelper.recordException(e)
        }

        return ApiClient.requestWithTimeout(URL.TRANSFER_HISTORY_LIST, realmHelper, 30, TransferHistoryListResult::class.java, json)
    }

    override fun confirmPasscode(id: Int, passcode: String): Observable<BooleanResult> {
        val prefValue = realmHelper.getDecryptedPref("c318")

        val json = JSONObject()

        try {
            json.put("c318", prefValue)
            json.put("98bd", passcode)
            json.put("id", id)
        } catch (e: Exception) {
            AppHelper.recordException(e)
        }

        return ApiClient.requestWithTimeout(URL.CONFIRM_PASSCODE, realmHelper, 30, BooleanResult::class.java, json)
    }

    /**
     * Matching is exact and case-sensitive: type "X" uses TRANSFER_W_X, while "x", an empty string
     * or any unlisted code falls to TRANSFER_DEFAULT.
     */
    override fun sendTransfer(req: PaymentTrfReq, type: String): Observable<ResultListResponse> {
        // endpoint is chosen by the transfer type code
        val url = when (type) {
            "ZZ" -> URL.TRANSFER_ZZ
            "W", "X" -> URL.TRANSFER_W_X
            "Y" -> URL.TRANSFER_Y
            "Z" -> URL.TRANSFER_Z
            else -> URL.TRANSFER_DEFAULT
        }

        return ApiClient.requestWithTimeout(url, realmHelper, 90, ResultListResponse::class.java, req)
    }

}
