/*
 * Opens a half-hour slot picker for the newer schedule screen, or shows a toast asking for a date
 * first when the activity's isFutureDate is still null. The sheet is stored in the activity's
 * timeInputHelper before its options are built, because both listener callbacks dismiss it through
 * that field. Choosing a slot writes it to selectedTime, refreshes the next button, and shows it
 * inactive in tvTime. The option list is built as "HH:mm - HH:mm" strings in 30-minute steps up to
 * midnight.
 */
package app.onboarding

import android.view.View
import app.ui.sheet.TimeIntervalSheet
import app.util2.showCustomToast
import com.elvera.mbanking.R
import com.elvera.mbanking.customview.MNCNewEditText
import com.elvera.mbanking.view.onboarding.SetScheduleNewActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class OpenIntervalPickerListener(
    private val activity: SetScheduleNewActivity,
) : MNCNewEditText.OnEditTextClickListener {
    override fun onClick(view: View) {
        activity.apply {
            isFutureDate?.let {
                timeInputHelper = TimeIntervalSheet(selectedTime, object : TimeIntervalSheet.TimeListener {
                    override fun onTimeSelected(result: String) {
                        selectedTime = result
                        updateNextButton()
                        binding.tvTime.setText(selectedTime)
                        binding.tvTime.setInactive(true)
                        timeInputHelper.dismiss()
                    }

                    override fun onClose() {
                        binding.tvTime.setInactive(true)
                        timeInputHelper.dismiss()
                    }

                }).apply {
                    // The "kk" pattern prints hours 1 to 24, so midnight formats as "24:00" and
                    // 00:30 as "24:30". The loop below depends on this.
                    val outputFormat = SimpleDateFormat("kk:mm")
                    val calendar = Calendar.getInstance()
                    val list = ArrayList<String>()
                    // When isFutureDate is true, the walk starts from 01:00 with the three
                    // earliest slots preset, so a future day lists every slot from "00:00 - 00:30"
                    // to "23:30 - 24:00".
                    if (calendar.time.before(outputFormat.parse("01:00")) || it) {
                        calendar.time = outputFormat.parse("01:00") ?: Date()
                        list.add("00:00 - 00:30")
                        list.add("00:30 - 01:00")
                        list.add("01:00 - 01:30")
                    }
                    while (outputFormat.format(calendar.time) != "24:00") {
                        // This rounds up to the next half hour, then steps by 30. For example,
                        // 13:17 gains 13 minutes to reach 13:30, and the next step reaches 14:00.
                        // After the first step every time is on a half-hour mark, so the walk
                        // reaches 00:00, which prints "24:00" and stops the loop without adding
                        // it.
                        calendar.add(
                            Calendar.MINUTE,
                            if (calendar.get(Calendar.MINUTE) % 30 != 0) 30 - calendar.get(
                                Calendar.MINUTE
                            ) % 30 else 30
                        )
                        // A walk that starts just after midnight, such as 00:10, lands on 00:30,
                        // which prints "24:30" and is stored as "00:30 - 01:00".
                        if (outputFormat.format(calendar.time) == "24:30") {
                            list.add("00:30 - 01:00")
                        } else if (outputFormat.format(calendar.time) != "24:00") {
                            val time = outputFormat.format(calendar.time)
                            val sdf = SimpleDateFormat("kk:mm")
                            // The slot start is reparsed and shifted by 30 minutes to get its end,
                            // so "23:30" gets the end "24:00".
                            val d = sdf.parse(time)

                            val otherCalendar = Calendar.getInstance()
                            otherCalendar.time = d
                            otherCalendar.add(Calendar.MINUTE, 30)

                            list.add("$time - ${sdf.format(otherCalendar.time)}")
                        }
                    }
                    setTimeOptions(list)
                }
                timeInputHelper.show(supportFragmentManager, timeInputHelper.tag)
            } ?: showCustomToast(
                getString(R.string.msg_choose_date_before_time_schedule_video_call)
            )
        }
    }

}
