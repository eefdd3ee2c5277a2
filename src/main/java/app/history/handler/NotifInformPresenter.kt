/*
 * Declares a load that takes JSON parameters and a clear call; NotifInformPresenterImpl implements
 * both.
 */
package app.history.handler

import org.json.JSONObject

interface NotifInformPresenter {
    fun loadNotifInform(inquiryParam: JSONObject)

    fun clear()
}
