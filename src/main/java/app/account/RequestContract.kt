/*
 * Declares the four QRIS calls a request presenter must offer, each taking its own request model,
 * plus clearSubscriptions.
 */
package app.account

import app.qris.model.QrisCheckStatusReq
import app.qris.model.QrisInqReq
import app.qris.model.QrisPaymentReq
import app.qris.model.ValidateQrisPaymentReq

interface RequestContract {
    fun qrisPayment(requestParam: QrisPaymentReq)
    fun qrisInquiry(requestParam: QrisInqReq)
    fun validateQrisPayment(requestParam: ValidateQrisPaymentReq)
    fun checkQrisStatus(requestParam: QrisCheckStatusReq)
    fun clearSubscriptions()
}
