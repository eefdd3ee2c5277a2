/*
 * Adds to ResponseListener one callback that receives the NotifResult list to display.
 */
package app.deposit.tabs

import app.feature.listener.ResponseListener
import app.notification.model.NotifResult

interface NotificationView : ResponseListener {
    fun showNotifications(notifResult: List<NotifResult>)
}
