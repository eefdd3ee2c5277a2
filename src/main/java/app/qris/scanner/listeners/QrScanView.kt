/*
 * Screen contract for QRIS scanning and payment. It shows the scan response, the merchant inquiry
 * (which may be null), payment success, payment error and status-check info, and it shows and
 * hides loading.
 */
package app.qris.scanner.listeners

import app.feature.listener.ResponseListener
import app.qris.model.QrisCheckStatusResult
import app.qris.model.QrisInqResultResp
import app.qris.model.QrisPaymentResultResp
import app.qris.model.QrisResponseWrapper

interface QrScanView : ResponseListener {
    fun showQrisResult(result: QrisResponseWrapper)

    fun showMerchant(result: QrisInqResultResp?)

    fun showPaymentSuccess(result: QrisPaymentResultResp)

    fun showPaymentError(result: QrisPaymentResultResp)

    fun showPaymentInfo(result: QrisCheckStatusResult)

    fun showLoading()

    fun hideLoading()
}
