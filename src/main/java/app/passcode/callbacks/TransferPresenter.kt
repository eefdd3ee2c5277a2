/*
 * Declares what a transfer screen can ask of its presenter: a VA inquiry, a VA transfer, the
 * history list, passcode confirmation, typed transfer sending and inquiry saving. It also offers
 * two ways to end pending work.
 */
package app.passcode.callbacks

import app.billing.model.PaymentTrfReq
import app.transfer.inquiry.InquiryTrxReq
import app.transfer.inquiry.TransferVARequestModel

interface TransferPresenter {

    fun inquireVa(vaNumber: String)
    fun submitTransfer(requestModel: TransferVARequestModel)
    fun loadVaList()
    fun confirmPasscode(id: Int, passcode: String)
    fun sendTransfer(req: PaymentTrfReq, type: String)
    fun saveItem(item: InquiryTrxReq)

    fun clearDisposables()
    fun dispose()


    /** [submitTransfer] under the name the VA bill's PIN listener calls. */
    fun loadTransfer(requestModel: TransferVARequestModel) = submitTransfer(requestModel)
}
