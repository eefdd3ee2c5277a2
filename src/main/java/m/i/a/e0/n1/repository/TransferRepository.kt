/*
 * Defines the network calls behind the transfer presenter. Each returns an RxJava Observable of
 * its typed response, which the presenter observes on its main scheduler and passes to its
 * consumers. Implementations choose the endpoints, the timeouts and how each request body is
 * built.
 */
package m.i.a.e0.n1.repository

import app.billing.model.PaymentTrfReq
import app.billing.model.ResultListResponse
import app.billing.model.VirtualAccountInquiryResponse
import app.model.VATransferResponse
import app.transfer.inquiry.BooleanResult
import app.transfer.inquiry.InquiryTrxReq
import app.transfer.inquiry.InquiryTrxRespResult
import app.transfer.inquiry.TransferHistoryListResult
import app.transfer.inquiry.TransferVARequestModel
import io.reactivex.Observable

interface TransferRepository {
    fun saveItem(item: InquiryTrxReq): Observable<InquiryTrxRespResult>
    fun inquireVa(vaNumber: String): Observable<VirtualAccountInquiryResponse>
    fun submitTransfer(requestModel: TransferVARequestModel): Observable<VATransferResponse>
    fun loadVaList(): Observable<TransferHistoryListResult>
    fun confirmPasscode(id: Int, passcode: String): Observable<BooleanResult>
    fun sendTransfer(req: PaymentTrfReq, type: String): Observable<ResultListResponse>
}
