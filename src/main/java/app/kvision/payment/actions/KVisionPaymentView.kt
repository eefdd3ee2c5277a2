/*
 * Screen contract for the K-Vision payment flow: loading state, top-up inquiry, payment result and
 * payment detail, plus the callbacks inherited from ResponseListener.
 */
package app.kvision.payment.actions

import app.feature.listener.ResponseListener
import app.payment.kvision.model.DataPaymentResult
import app.payment.kvision.model.DataTopUpInquiryResult

interface KVisionPaymentView : ResponseListener {

    fun setLoading(status: Boolean)

    fun showTopUpInquiry(data: DataTopUpInquiryResult)

    fun showPaymentResult(data: DataPaymentResult)

    fun showPaymentDetail(data: DataPaymentResult)

}
