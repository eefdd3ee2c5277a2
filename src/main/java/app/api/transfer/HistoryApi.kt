/*
 * Declares a paged fetch of customer cards and a status request that posts a JSON object built by
 * the caller.
 */
package app.api.transfer

import app.card.model.StatusCCResponse
import app.creditcard.CustomerCardResponse
import org.json.JSONObject

interface HistoryApi {
    fun getHistoryPage(page: Int): io.reactivex.Observable<CustomerCardResponse>

    fun postRequest(obj: JSONObject): io.reactivex.Observable<StatusCCResponse>
}
