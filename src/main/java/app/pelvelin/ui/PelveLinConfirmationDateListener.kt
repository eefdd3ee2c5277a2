package app.pelvelin.ui

import com.elvera.mbanking.view.transferbifast.PelveLinConfirmationActivity
import com.elvera.mbanking.databinding.PelveLinConfirmationBinding
import app.ui.sheet.ScheduleSheet

class PelveLinConfirmationDateListener(
    private val binding: PelveLinConfirmationBinding,
    private val activity: PelveLinConfirmationActivity
) : ScheduleSheet.ScheduleCallback {

    override fun onClose() {
        // no-op
    }

    /**
     * Choosing a schedule ticks the repeat checkbox and stores both dates on the activity.
     */
    override fun onArrange(everyDate: String, endDate: String) {
        binding.checkboxRepeat.isChecked = true
        activity.everyDate = everyDate
        activity.endDate = endDate
    }
}
