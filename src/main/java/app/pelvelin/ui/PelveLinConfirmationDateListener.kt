/*
 * Schedule sheet callback for the confirmation screen. Closing does nothing, while arranging turns
 * the switch on and stores the two schedule strings on the activity.
 */
package app.pelvelin.ui

import com.elvera.mbanking.view.transferbifast.PelveLinConfirmationActivity
import com.elvera.mbanking.databinding.ActivityBiFastConfirmationBinding
import app.ui.sheet.ScheduleSheet

class PelveLinConfirmationDateListener(
    private val binding: ActivityBiFastConfirmationBinding,
    private val activity: PelveLinConfirmationActivity
) : ScheduleSheet.ScheduleCallback {

    override fun onClose() {
        // no-op
    }

    override fun onArrange(everyDate: String, endDate: String) {
        binding.switchMelmeRen.isChecked = true
        // everyDate goes into sourceAccountNumber and endDate into destinationAccountNumber, so
        // any code reading those fields gets the schedule values.
        activity.sourceAccountNumber = everyDate
        activity.destinationAccountNumber = endDate
    }
}
