package app.transfer.handler

import org.json.JSONObject

/**
 * Two independent requests that share a single clear for cancellation.
 */
interface BillerInquiryPresenter {
    fun loadBillerInquiry(jsonArgs: JSONObject)
    fun submitBillerPayment(jsonArgs: JSONObject)

    fun clear()

    /** [submitBillerPayment] (the PIN-confirmed payment) under the name the VA bill's PIN listener calls. */
    fun onBillerInquiry(jsonArgs: JSONObject) = submitBillerPayment(jsonArgs)
}
