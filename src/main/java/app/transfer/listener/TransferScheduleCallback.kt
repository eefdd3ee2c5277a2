package app.transfer.listener

import com.elvera.mbanking.databinding.TransferConfirmation2Binding as TransferConfirmationBinding2
import app.ui.sheet.ScheduleSheet
import com.elvera.mbanking.view.transferNew.view.TransferConfirmationActivity

class TransferScheduleCallback(
    private val binding: TransferConfirmationBinding2,
    private val activity: TransferConfirmationActivity,
) : ScheduleSheet.ScheduleCallback {
    override fun onClose() {}

    /**
     * Choosing a schedule ticks the schedule box and stores both chosen dates on the activity.
     */
    override fun onArrange(everyDate: String, endDate: String) {
        binding.scheduleCheckBox.isChecked = true
        activity.sourceAccount = everyDate
        activity.destinationAccount = endDate
    }
}
