package app.transfer.otherbank.callbacks

import app.ui.binding.SwitchRowBinding
import app.ui.sheet.ScheduleSheet
import com.elvera.mbanking.mvvm.presentation.transferOtherBank.view.TransferConfirmationTransferOtherBankActivity

/**
 * Callback implementation for schedule sheet interactions.
 * Features:
 * - Stores the chosen schedule dates in the activity
 * - Turns the toggle on and sets the activity flag when a schedule is chosen
 * - Handles dismissal by turning the toggle off and clearing the flag
 */
internal class RecurringScheduleListener(
    private val binding: SwitchRowBinding,
    private val activity: TransferConfirmationTransferOtherBankActivity
) : ScheduleSheet.ScheduleCallback {

    override fun onArrange(everyDate: String, endDate: String) {
        // Choosing a schedule turns the toggle on and sets isFormValid, so the switch and the flag
        // change together.
        binding.switchCompat.isChecked = true
        activity.isFormValid = true
        activity.scheduledTo = everyDate
        activity.frequency = endDate
    }

    override fun onClose() {
        // Closing without choosing resets both, so a dismissed sheet leaves the switch off.
        binding.switchCompat.isChecked = false
        activity.isFormValid = false
    }
}
