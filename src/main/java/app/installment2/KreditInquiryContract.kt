/*
 * Declares a single operation that sends an installment inquiry request.
 */
package app.installment2

import app.installment.InstallmentInquiryRequest

interface KreditInquiryContract
{
    fun inquireKredit(request: InstallmentInquiryRequest)
}
