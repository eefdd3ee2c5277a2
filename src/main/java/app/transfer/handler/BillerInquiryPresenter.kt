package app.transfer.handler

import org.json.JSONObject

/**
 * Two independent requests that share a single clear for cancellation.
 */
interface BillerInquiryPresenter {
    fun loadBillerInquiry(jsonArgs: JSONObject)
    fun submitBillerPayment(jsonArgs: JSONObject)

    fun clear()
}
