/*
 * Display contract for the transfer method screen: toggling progress, presenting an inquiry
 * response or result, showing lists of LimitItem and FeeItem records, a text message, or a thrown
 * error.
 */
package transfermethod.ui

import app.billing.model.TransferOtherBankInquiryResponse
import app.billing.model.TransferOtherBankInquiryResult
import m.i.a.w.transferinfo.FeeItem
import m.i.a.w.transferinfo.LimitItem

interface TransferMethodView {
    fun showProgress()

    fun hideProgress()

    fun showInstallmentStatus(installmentResponse: TransferOtherBankInquiryResponse)

    fun showPaymentInfo(result: TransferOtherBankInquiryResult)

    fun showCardList(records: List<LimitItem>)

    fun showMessage(message: String)

    fun showError(error: Throwable)

    fun showAccounts(records: List<FeeItem>)
}
