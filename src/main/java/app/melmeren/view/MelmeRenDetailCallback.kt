/*
 * Sends a schedule update when the schedule sheet is arranged. It builds a JSON body from a
 * decrypted stored value, the activity's schedule id and the chosen dates, then encrypts it and
 * passes it to the activity's schedule API.
 */
package app.melmeren.view

import app.ui.sheet.ScheduleSheet
import app.util3.AppHelper
import com.elvera.mbanking.view.melmeren.MelmeRenDetailActivity
import org.json.JSONObject

class MelmeRenDetailCallback internal constructor(private val activity: MelmeRenDetailActivity) :
    ScheduleSheet.ScheduleCallback {

    override fun onArrange(everyDate: String, endDate: String) {
        val dataReq = JSONObject()
        try {
            dataReq.put(
                "c318", activity.realmHelper.
                getDecryptedPref("c318")
            )
            dataReq.put("scheduleid", activity.scheduleId)
            dataReq.put("everydate", everyDate)
            dataReq.put("enddate", endDate)
        } catch (e: Exception) {
            AppHelper.recordException(e)
        }

        activity.scheduleApi.updateSchedule(AppHelper.encryptJson(dataReq))

    }

    override fun onClose() {}
}
