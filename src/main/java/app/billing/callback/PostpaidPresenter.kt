/*
 * Declares a bill inquiry taking JSON parameters, plus a dispose call.
 */
package app.billing.callback

import org.json.JSONObject

interface PostpaidPresenter {
    fun inquireBill(params: JSONObject)
    fun dispose()
}
