/*
 * Click handler, built on DebouncedClickListener's onSafeClick, that does the same calendar work
 * for the older schedule screen. It chooses a calendar id, preferring a primary visible calendar
 * and then any visible one. It then inserts a 15-minute event with a 10-minute alert, opens
 * ActivationScheduledActivity with a combined date-time string, and finishes itself. The start
 * time comes from purposeText as a bare "HH:mm". The date comes from the activity's fundIndex,
 * purposeIndex and otherCount, which are passed as year, zero-based month and day of month.
 */
package app.onboarding

import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.provider.CalendarContract
import android.view.View
import app.util3.DebouncedClickListener
import com.elvera.mbanking.R
import com.elvera.mbanking.view.onboarding.ActivationScheduledActivity
import com.elvera.mbanking.view.onboarding.SetScheduleActivity
import java.util.Calendar

class AddCalendarEventClickListener(
    private val activity: SetScheduleActivity
) : DebouncedClickListener() {
    override fun onSafeClick(view: View?) {
        val purposeTxt = activity.purposeText
        // purposeText must hold "HH:mm": "14:45" gives hr 14 and min 45, and any other shape
        // throws while parsing.
        val (hr: Int, min: Int) = purposeTxt.split(":").run {
            Pair(get(0).toInt(), get(1).toInt())
        }
        val projection = arrayOf(CalendarContract.Calendars._ID, CalendarContract.Calendars.CALENDAR_DISPLAY_NAME)
        var calendarsCursor: Cursor?
        var calendarId: Long = 3
        // Visible primary calendars are queried with the lowest _ID first. calendarId keeps its
        // initial value if neither query yields a row.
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
        if (calendarsCursor != null && calendarsCursor.moveToFirst()) {
            val nameCol = calendarsCursor.getColumnIndex(projection[1])
            val idCol = calendarsCursor.getColumnIndex(projection[0])
            val calendarName = calendarsCursor.getString(nameCol)
            calendarId = calendarsCursor.getString(idCol).toLong()
            calendarsCursor.close()
        }
        val startCalendar = Calendar.getInstance()
        // fundIndex, purposeIndex and otherCount fill Calendar's year, month and day-of-month
        // slots. Seconds and milliseconds stay those of the current time.
        startCalendar.set(activity.fundIndex, activity.purposeIndex, activity.otherCount, hr, min)
        val startMillis = startCalendar.timeInMillis
        val endCalendar = Calendar.getInstance()
        // The event lasts 15 minutes, and lenient Calendar rollover turns 14:45 plus 15 into
        // 15:00.
        endCalendar.set(
            activity.fundIndex, activity.purposeIndex, activity.otherCount, hr, min + 15
        )
        val endMillis = endCalendar.timeInMillis
        /// Event
        val values = ContentValues()
        values.put(CalendarContract.Events.DTSTART, startMillis)
        values.put(CalendarContract.Events.DTEND, endMillis)
        values.put(
            CalendarContract.Events.TITLE, activity.getString(R.string.video_call_for_opening_motion_account)
        )
        values.put(
            CalendarContract.Events.DESCRIPTION, activity.getString(R.string.reminder_video_call_for_opening_motion_account)
        )
        values.put(
            CalendarContract.Events.CALENDAR_ID, calendarId
        )
        values.put(CalendarContract.Events.EVENT_TIMEZONE, "UTC/GMT +7:00")

        val uri = activity.contentResolver.insert(
            CalendarContract.Events.CONTENT_URI, values
        )
        // The !! assertions make a null URI, or a URI without a last segment, throw. In that case
        // no reminder is inserted and no navigation happens.
        val eventId = uri!!.lastPathSegment!!.toLong()
        /// Alert
        val values2 = ContentValues()
        values2.put(CalendarContract.Reminders.EVENT_ID, eventId)
        values2.put(CalendarContract.Reminders.MINUTES, 10)
        values2.put(
            CalendarContract.Reminders.METHOD,
            CalendarContract.Reminders.METHOD_ALERT
        )

        // The alert fires 10 minutes before the start and is tied to the new event id.
        activity.contentResolver.insert(CalendarContract.Reminders.CONTENT_URI, values2)

        // The date and time labels are joined with a space, and " WIB" is appended, to form the
        // single date_time extra.
        val dateTime = activity.binding.textView.text.toString() + " " + activity.binding.secondTextView.text.toString() + " WIB"
        Intent(activity, ActivationScheduledActivity::class.java).let {
            it.putExtra("date_time", dateTime)
            it.putExtra("is_missed", false)
            activity.startActivity(it)
            // Finishing after startActivity removes the schedule screen from the back stack.
            activity.finish()
        }
    }
}
