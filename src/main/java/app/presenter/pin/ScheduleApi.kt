package app.presenter.pin

import app.billing.model.ScheduleTransferRequestModel
import app.transfer.schedule.request.ScheduleCreateTransferPelveLinRequest
import org.json.JSONObject

/**
 * Scheduled (recurring) transfers: create one while confirming a transfer, list, change and delete
 * them (endpoints in app.api.ApiRepository). Results go to the screen's MelmeRenDetailView. clear
 * ends the pending requests for good (onDestroy), pause drops them while the screen is away.
 */
interface ScheduleApi {
    /** Shows the customer's debit accounts (showSchedules), to pick whose schedules to list. */
    fun start()
    fun createScheduleTransfer(request: ScheduleTransferRequestModel)
    fun createScheduleTransfer(request: ScheduleCreateTransferPelveLinRequest)
    fun getScheduleList(requestBody: JSONObject)
    fun updateSchedule(requestBody: JSONObject)
    fun deleteSchedule(requestBody: JSONObject)
    fun clear()
    fun pause()
}
