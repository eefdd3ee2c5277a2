/*
 * Turns the date and half-hour slot picked on the newer schedule screen into a device calendar
 * event with a reminder, then opens the scheduled-confirmation screen. It looks up a calendar id
 * in the Calendar provider, preferring a visible primary calendar and falling back to any visible
 * one. It builds a 30-minute event from the activity's selectedYear, selectedMonth and selectedDay
 * and the start of selectedTime, and inserts it through the content resolver. A 10-minute alert is
 * added only when that insert returned a URI. selectedTime must already be in "HH:mm - HH:mm"
 * form, because its first part is split on ':' and parsed as two integers.
 */
package app.onboarding

import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.provider.CalendarContract
import android.view.View
import com.elvera.mbanking.R
import com.elvera.mbanking.view.onboarding.ActivationScheduledNewActivity
import com.elvera.mbanking.view.onboarding.SetScheduleNewActivity
import com.elvera.mbanking.databinding.ActivitySetScheduleNewBinding
import java.util.Calendar

class AddCalendarEventAction(
    private val activity: SetScheduleNewActivity,
    private val summary: ActivitySetScheduleNewBinding,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Takes the start of the slot: for "09:30 - 10:00" this is "09:30", which gives hr 9 and
        // min 30 below. A missing ':' or a non-numeric part throws.
        val purposeTxt = activity.selectedTime.split(" - ")[0]
        val (hr: Int, min: Int) = purposeTxt.split(":").run {
            Pair(get(0).toInt(), get(1).toInt())
        }
        val projection = arrayOf(CalendarContract.Calendars._ID, CalendarContract.Calendars.CALENDAR_DISPLAY_NAME)
        var calendarsCursor: Cursor?
        var calendarId: Long = 3
        // Visible primary calendars are queried first, ordered by _ID so the lowest id comes
        // first. calendarId keeps its initial value if neither query yields a row.
        calendarsCursor = activity.contentResolver.query(
            CalendarContract.Calendars.CONTENT_URI,
            projection,
            "visible = 1 AND isPrimary=1",
            null,
            CalendarContract.Calendars._ID + " ASC"
        )
        // Fall back to any visible calendar when there is no primary one
        if (calendarsCursor != null && calendarsCursor.count <= 0) {
            calendarsCursor.close()
            calendarsCursor = activity.contentResolver.query(
                CalendarContract.Calendars.CONTENT_URI,
                projection,
                "visible = 1",
                null,
                CalendarContract.Calendars._ID + " ASC"
            )
        }
        // Only the first row is used. Its _ID is read as a string and converted to Long, and the
        // display name is read but not stored anywhere.
        if (calendarsCursor != null && calendarsCursor.moveToFirst()) {
            val nameCol = calendarsCursor.getColumnIndex(projection[1])
            val idCol = calendarsCursor.getColumnIndex(projection[0])
            val calendarName = calendarsCursor.getString(nameCol)
            calendarId = calendarsCursor.getString(idCol).toLong()
            calendarsCursor.close()
        }
        val startCalendar = Calendar.getInstance()
        // Calendar months are zero-based, so selectedMonth must follow that. set leaves the
        // seconds and milliseconds taken from the current time.
        startCalendar.set(activity.selectedYear, activity.selectedMonth, activity.selectedDay, hr, min)
        val startMillis = startCalendar.timeInMillis
        val endCalendar = Calendar.getInstance()
        // Adding 30 to the minute relies on Calendar's lenient rollover: 09:30 becomes minute 60,
        // which normalises to 10:00, and 23:45 moves to 00:15 on the next day.
        endCalendar.set(
            activity.selectedYear, activity.selectedMonth, activity.selectedDay, hr, min + 30
        )
        val endMillis = endCalendar.timeInMillis
        /// Event
        val values = ContentValues()
        values.put(CalendarContract.Events.DTSTART, startMillis)
        values.put(CalendarContract.Events.DTEND, endMillis)
        values.put(
            CalendarContract.Events.TITLE,
            activity.getString(R.string.video_call_for_opening_motion_account)
        )
        values.put(
            CalendarContract.Events.DESCRIPTION,
            activity.getString(R.string.reminder_video_call_for_opening_motion_account)
        )
        values.put(
            CalendarContract.Events.CALENDAR_ID, calendarId
        )
        // The event time zone is a fixed string, while DTSTART and DTEND are epoch millis computed
        // in the device's default zone.
        values.put(CalendarContract.Events.EVENT_TIMEZONE, "UTC/GMT +7:00")

        val uri = activity.contentResolver.insert(
            CalendarContract.Events.CONTENT_URI, values
        )
        // The new event's id is the last segment of the returned URI; a null URI leaves it null
        // and no alert is added.
        val eventId = uri?.lastPathSegment?.toLong()
        /// Alert
        val values2 = ContentValues()
        values2.put(CalendarContract.Reminders.EVENT_ID, eventId)
        // The alert fires 10 minutes before DTSTART of the event whose id was parsed above.
        values2.put(CalendarContract.Reminders.MINUTES, 10)
        values2.put(
            CalendarContract.Reminders.METHOD,
            CalendarContract.Reminders.METHOD_ALERT
        )

        if (eventId != null) activity.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, values2)

        val date = summary.tvDate.getText()
        val time = summary.tvTime.getText().toString() + " WIB"
        // The date text, and the time text with " WIB" appended, go to the confirmation screen.
        // NEW_TASK together with CLEAR_TASK clears the current task, so that screen becomes its
        // root and back does not return to scheduling.
        Intent(activity, ActivationScheduledNewActivity::class.java).let {
            it.putExtra("date_key", date)
            it.putExtra("time", time)
            it.putExtra("is_missed", false)
            it.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            activity.startActivity(it)
        }
    }

}
