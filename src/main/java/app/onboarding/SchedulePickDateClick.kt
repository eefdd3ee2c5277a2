/*
 * Debounced click handler that opens a date picker, starting on today's date, for
 * SetScheduleActivity. The calendar uses English when the saved language is "en" (case ignored)
 * and Indonesian otherwise. The chosen date is handled by a ScheduleDateSetListener, which is also
 * given today's year, month and day.
 */
package app.onboarding

import android.app.DatePickerDialog
import android.view.View
import app.util2.getSavedLanguage
import app.util3.DebouncedClickListener
import com.elvera.mbanking.view.onboarding.SetScheduleActivity
import java.util.Calendar
import java.util.Date
import java.util.Locale

internal class SchedulePickDateClick(private val activity: SetScheduleActivity) :
    DebouncedClickListener() {
    override fun onSafeClick(view: View?) {
        val cal: Calendar = if ("en".equals(getSavedLanguage(activity), ignoreCase = true)
        ) {
            Calendar.getInstance(
                Locale.ENGLISH,
            )
        } else {
            Calendar.getInstance(
                Locale("in", "ID"),
            )
        }
        val day: Int = cal.get(Calendar.DAY_OF_MONTH)
        // Calendar.MONTH is zero-based, which is the same form that DatePickerDialog takes.
        val month: Int = cal.get(Calendar.MONTH)
        val year: Int = cal.get(Calendar.YEAR)
        val dialog = DatePickerDialog(
            activity,
            ScheduleDateSetListener(
                year,
                month,
                day,
                activity,
            ),
            year,
            month,
            day,
        )
        // Setting the minimum to the current time stops any day before today from being picked.
        dialog.datePicker.minDate = Date().time
        dialog.show()
    }

}
