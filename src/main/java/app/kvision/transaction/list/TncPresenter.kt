/*
 * Declares the TNC list and detail fetches a screen can start, plus teardown.
 */
package app.kvision.transaction.list

import app.tnc.model.TNCDetailModelRequest
import app.tnc.model.TNCListModelRequest

interface TncPresenter {
    fun fetchTncList(model: TNCListModelRequest)
    fun fetchTncDetail(model: TNCDetailModelRequest)
    fun dispose()
}
