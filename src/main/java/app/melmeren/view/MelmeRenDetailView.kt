/*
 * Screen contract for the schedule detail flow: callers push confirmation, schedule list, cancel,
 * delete and detail responses, dialogs, errors and loading state through it. Every response
 * parameter is nullable, so implementations must handle null.
 */
package app.melmeren.view

import app.billing.model.ScheduleCreateTransferResult
import app.feature.listener.RequestStatus
import app.model.AccountDetail
import m.i.a.w.schedule.DeleteScheduleTransferListResp
import m.i.a.w.schedule.ScheduleTransferListResp
import m.i.a.w.schedule.UpdateScheduleTransferListResp

interface MelmeRenDetailView {
    fun showConfirmation(response: ScheduleTransferListResp?)
    fun showSchedules(schedules: List<AccountDetail>?)
    fun showDialog(message: String, type: RequestStatus?)
    fun showCancelResult(response: UpdateScheduleTransferListResp?)
    fun showDeleteResult(response: ScheduleCreateTransferResult?)
    fun showDetail(response: DeleteScheduleTransferListResp?)
    fun showError(throwable: Throwable?)
    fun hideLoading()
    fun showLoading()
}
