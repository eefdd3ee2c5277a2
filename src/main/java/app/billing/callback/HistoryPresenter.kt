/*
 * Declares a history inquiry taking JSON parameters, plus a dispose call.
 */
package app.billing.callback

import org.json.JSONObject

interface HistoryPresenter {
    fun inquireHistory(params: JSONObject)
    fun dispose()
}
