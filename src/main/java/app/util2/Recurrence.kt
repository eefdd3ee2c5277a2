package app.util2

import android.content.Context
import com.elvera.mbanking.R
import m.i.a.w.schedule.ScheduleType

/**
 * The label of a schedule type as the schedule screens show it (the same texts as the success
 * screen's method row): one-time "according to date", recurring "recurring".
 */
fun getRecurrenceLabel(type: ScheduleType, context: Context): String = when (type) {
    ScheduleType.ONE_TIME -> context.getString(R.string.according_to_date)
    ScheduleType.RECURRING -> context.getString(R.string.recurring)
}
