/*
 * Result contract for a bill payment submission: failure carries a Throwable, while success and
 * detail carry the submit response.
 */
package app.billpayment.ui

import app.biller.model.BillerPaymentSubmitResponse
import app.feature.listener.RequestStatus

interface BillPaymentCallback {
    fun onFailure(error: Throwable)
    fun onSuccess(response: BillerPaymentSubmitResponse)

    /**
     * This also carries a RequestStatus alongside the response, so a receiver can tell outcomes
     * apart without a separate callback.
     */
    fun onDetail(response: BillerPaymentSubmitResponse, status: RequestStatus)
}
