/*
 * Response listener that also receives an installment inquiry response to show as posted
 * transactions.
 */
package app.installment.ui

import app.feature.listener.ResponseListener
import app.installment.InstallmentInquiryResponse

interface InstallmentPostedView: ResponseListener {
    fun showPostedTransaction(installmentInquiryResponse: InstallmentInquiryResponse)
}
