/*
 * Display contract: text messages, Throwable errors, and inquiry responses shown either as success
 * or as result.
 */
package app.billpayment.ui

import app.biller.model.BillerPaymentInquiryResponse

interface BillPaymentView {
    fun showMessage(message: String)

    fun showError(error: Throwable)

    fun showSuccess(response: BillerPaymentInquiryResponse)

    fun showResult(response: BillerPaymentInquiryResponse)
}
