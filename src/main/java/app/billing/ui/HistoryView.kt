/*
 * Screen callback that receives a history response, on top of ResponseListener.
 */
package app.billing.ui

import dalderio.pay.model.DalderioPayResponse
import app.feature.listener.ResponseListener

interface HistoryView: ResponseListener {
    fun showNewRef(response: DalderioPayResponse)
}
