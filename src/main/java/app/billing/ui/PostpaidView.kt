/*
 * Screen callback that receives a bill inquiry response, on top of ResponseListener.
 */
package app.billing.ui

import m.i.a.e0.g.a.a.dalderio.ResultsInquiryResponse
import app.feature.listener.ResponseListener

interface PostpaidView: ResponseListener {
    fun showBill(response: ResultsInquiryResponse)
}
