package app.onboarding

import app.ui.sheet.TimeIntervalSheet
import com.elvera.mbanking.view.onboarding.SetScheduleNewActivity

/**
 * A picked interval becomes the schedule time shown in tvTime; closing leaves it as it was. Either
 * way the field goes back to inactive and the sheet closes.
 */
class IntervalTimePickedCallback(private val activity: SetScheduleNewActivity) : TimeIntervalSheet.TimeListener {

    override fun onTimeSelected(time: String) {
        activity.selectedTime = time
        activity.updateNextButton()
        activity.binding.tvTime.setText(time)
        activity.binding.tvTime.setInactive(true)
        activity.timeInputHelper.dismiss()
    }

    override fun onClose() {
        activity.binding.tvTime.setInactive(true)
        activity.timeInputHelper.dismiss()
    }
}
