/*
 * Screen callbacks for TNC: loading state, plus showing or updating the TNC list.
 */
package app.tnc.view

import app.feature.listener.ResponseListener
import app.tnc.model.TNCModel

interface TncView : ResponseListener {
    fun showLoading(loading: Boolean)

    fun showTncList(tncList: List<TNCModel>)

    fun updateTncList(tncList: List<TNCModel>)
}
