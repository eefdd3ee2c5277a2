/*
 * Receives the schedule sheet's result. onArrange turns the switchMelmeRen switch on and stores
 * everyDate in the activity's sourceAccount and endDate in destinationAccount. onClose changes
 * nothing.
 */
package app.transfer.listener

import com.elvera.mbanking.databinding.TransferConfirmationBinding
import app.ui.sheet.ScheduleSheet
import com.elvera.mbanking.view.transferNew.view.TransferConfirmationActivity

class TransferScheduleCallback(
    private val binding: TransferConfirmationBinding,
    private val activity: TransferConfirmationActivity,
) : ScheduleSheet.ScheduleCallback {
    override fun onClose() {}

    override fun onArrange(everyDate: String, endDate: String) {
        binding.switchMelmeRen.isChecked = true
        activity.sourceAccount = everyDate
        activity.destinationAccount = endDate
    }
}
