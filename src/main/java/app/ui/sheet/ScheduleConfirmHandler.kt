package app.ui.sheet

import android.view.View
import m.i.a.w.schedule.ScheduleType
import app.util2.toRecurrenceType
import app.util3.AppHelper
import app.util3.DateFormats
import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * Turns the sheet's fields into onArrange(recurrTo, sched). A one-time schedule passes "00" and
 * the date from the first field. A recurring one passes the second field's text and the date from
 * the first.
 */
class ScheduleConfirmHandler(val dialog: ScheduleSheet) : Function1<View, Unit> {

    override fun invoke(view: View) {
        dialog.bottomSheet.dismiss()
        val recurrForm = dialog.binding.thirdEditText.text.toRecurrenceType(dialog.requireContext())
        val recurrTo: String
        val schedCallback: ScheduleSheet.ScheduleCallback
        // The date text is reformatted; on a parse failure the raw text is passed on
        var sched = ""
        if (recurrForm == ScheduleType.ONE_TIME){
            schedCallback = dialog.callback
            val dateText = dialog.binding.firstEditText.text
            val formatTo = DateFormats.SCHEDULED_TRANSFER_BEFORE_FORMAT
            try {
                // Null or empty text leaves sched as the empty string.
                if (dateText != null && dateText.isNotEmpty()) {
                    // With no explicit locale, month names are parsed in the device default
                    // locale.
                    val date = SimpleDateFormat("dd MMMM yyyy").parse(dateText)
                    val format = SimpleDateFormat(formatTo)
                    sched = (if (date != null) format.format(date) else null).toString()
                }
            } catch (e: ParseException) {
                AppHelper.logException(e)
                sched = dateText.toString()
            }
            recurrTo = "00"

        } else {
            schedCallback = dialog.callback
            recurrTo = dialog.binding.secondEditText.text
            val dateText = dialog.binding.firstEditText.text
            val formatTo = DateFormats.SCHEDULED_TRANSFER_RECURRING_UPDATE_FORMAT
            val formatFrom = DateFormats.UNDIAN_AFTER_FORMAT
            try {
                if (dateText != null && dateText.isNotEmpty()) {
                    val date = SimpleDateFormat(formatFrom).parse(dateText)
                    val format = SimpleDateFormat(formatTo)
                    sched = (if (date != null) format.format(date) else null).toString()
                }
            } catch (e: ParseException) {
                AppHelper.logException(e)
                sched = dateText.toString()
            }
        }
        schedCallback.onArrange(recurrTo, sched)
    }
}
