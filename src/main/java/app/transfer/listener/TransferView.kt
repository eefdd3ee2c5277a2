/*
 * Declares the screen callbacks for the transfer flow, through which results such as
 * beneficiaries, bank info, history and transfer details are handed to the view, along with
 * loading and message display.
 */
package app.transfer.listener

import app.billing.model.ResultListResponse
import app.billing.model.VirtualAccountInquiryResult
import app.feature.listener.ResponseListener
import app.model.VATransferResponse
import app.transfer.inquiry.InquiryTrxResp
import app.transfer.inquiry.TransferHistoryResponseModel

/**
 * Extends ResponseListener, so an implementer must also provide that interface's callbacks.
 */
interface TransferView : ResponseListener {
    fun showBeneficiary(inquiry: InquiryTrxResp)
    fun showProgress()
    fun showLoading()
    fun hideLoading()
    fun showAccountDetail(response: VATransferResponse)
    fun showBankInfo(info: VirtualAccountInquiryResult)
    fun showTransferHistory(list: List<TransferHistoryResponseModel>)
    fun showMessage2(message: String)
    fun showTransferDetail(result: ResultListResponse)
}
