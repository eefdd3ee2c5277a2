/*
 * Screen callbacks for notification detail: loading toggles and delivery of a parsed result.
 */
package m.i.a.e0.notif.view

import app.feature.listener.ResponseListener
import m.i.a.e0.notif.ResultsDetailNotif

interface NotifView : ResponseListener {
    fun showLoading()
    fun hideLoading()
    fun showResults(results : ResultsDetailNotif)
}
