/*
 * Declares the payment calls a screen can start, by request model or raw JSON, plus teardown.
 */
package app.kvision.payment.actions.pin

import app.payment.kvision.model.DataPaymentRequest
import org.json.JSONObject

interface PaymentPresenter {
    fun pay(paymentRequest: DataPaymentRequest)
    fun dispose()
    fun payWithJson(jsonObject: JSONObject)
}
