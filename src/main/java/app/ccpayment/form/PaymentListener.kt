/*
 * Callbacks that deliver credit-card payment results, error codes with their messages, top-up
 * inquiry data and loaded account lists.
 */
package app.ccpayment.form

import app.model.AccountDetail
import m.i.a.w.payment.PaymentCCResponseGetData
import m.i.a.w.payment.PaymentCCResponseInq

interface PaymentListener {

    fun onTransactionResult(paymentCCResponse: PaymentCCResponseInq)

    fun onErrorResponse(responseCode: Int, responseMessage: String)

    fun onTopUpInquiry(paymentCCResponse: PaymentCCResponseGetData)

    fun onAccountsLoaded(accounts: List<AccountDetail>)

}
