/*
 * Opens a time picker for the older schedule screen, or shows a toast asking for a date first when
 * the activity's isDataValid is still null. Choosing a time stores it in purposeText, refreshes
 * the next button and writes it to secondTextView. Here only onClose dismisses the sheet. The
 * sheet is shown first, and then given a list of single "HH:mm" times in 30-minute steps up to
 * midnight.
 */
package app.onboarding

import android.view.View
import app.ui.sheet.TimePickerSheet
import app.util2.showCustomToast
import app.util3.DebouncedClickListener
import com.elvera.mbanking.R
import com.elvera.mbanking.view.onboarding.SetScheduleActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class SetScheduleTimeClickListener(
    private val activity: SetScheduleActivity
) : DebouncedClickListener() {
    override fun onSafeClick(v: View?) {
        activity.apply {
            isDataValid?.let { isLowerThan1 ->

                timePickerSheet = TimePickerSheet(purposeText, object : TimePickerSheet.TimeListener {
                    override fun onTimeSelected(result: String) {
                        purposeText = result
                        updateNextButton()
                        binding.secondTextView.setText(purposeText)
                    }

                    override fun onClose() {
                        timePickerSheet?.dismiss()
                    }

                })
                val fm = supportFragmentManager
                timePickerSheet?.show(fm, timePickerSheet?.tag)
                timePickerSheet?.apply {
                    val outputFormat = SimpleDateFormat("kk:mm")
                    val calendar = Calendar.getInstance()
                    val list = ArrayList<String>()
                    // When isLowerThan1 is true, the walk starts from 01:00 with "00:00", "00:30"
                    // and "01:00" preset. Each later step then adds the next half hour up to
                    // "23:30".
                    if (calendar.time.before(outputFormat.parse("01:00")) || isLowerThan1) {
                        calendar.time = outputFormat.parse("01:00") ?: Date()
                        list.add("00:00")
                        list.add("00:30")
                        list.add("01:00")
                    }
                    while (outputFormat.format(calendar.time) != "24:00") {
                        // This rounds up to the next half hour, then steps by 30. For example, at
                        // 22:40 it adds 20 to reach "23:00", then adds "23:30", and the next step
                        // reaches 00:00, which the "kk" pattern prints as "24:00", ending the
                        // loop.
                        calendar.add(
                            Calendar.MINUTE,
                            if (calendar.get(Calendar.MINUTE) % 30 != 0) 30 - calendar.get(
                                Calendar.MINUTE
                            ) % 30 else 30
                        )
                        // 00:30 prints as "24:30" under "kk" and is stored as "00:30". This
                        // happens when the walk starts between midnight and 00:30.
                        if (outputFormat.format(calendar.time) == "24:30") {
                            list.add("00:30")
                        } else
                            list.add(outputFormat.format(calendar.time))
                    }
                    setTimeOptions(list)
                }
            } ?: activity.showCustomToast(
                activity.getString(R.string.msg_choose_date_before_time_schedule_video_call)
            )
        }
    }
}
