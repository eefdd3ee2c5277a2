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
import p.c.c

/**
 * Each method returns a c typed to the response class it decodes. sendTransfer's type argument
 * picks its endpoint.
 */
interface TransferRepository {
    fun saveItem(item: InquiryTrxReq): c<InquiryTrxRespResult>
    fun inquireVa(vaNumber: String): c<VirtualAccountInquiryResponse>
    fun submitTransfer(requestModel: TransferVARequestModel): c<VATransferResponse>
    fun loadVaList(): c<TransferHistoryListResult>
    fun confirmPasscode(id: Int, passcode: String): c<BooleanResult>
    fun sendTransfer(req: PaymentTrfReq, type: String): c<ResultListResponse>
}
