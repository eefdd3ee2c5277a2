/*
 * Contract for sending a notification request to a given URL; implementations may throw
 * JSONException.
 */
package app.billing.handlers

import m.i.a.e0.notif.NewNotifRequest
import org.json.JSONException

interface NotifRequestUseCase {
    @Throws(JSONException::class)
    fun execute(requestParam: NewNotifRequest, url: String)
}
