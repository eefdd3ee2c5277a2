/*
 * Writes every DatePicker change into the wrapped Calendar through set(year, month, day), leaving
 * its time-of-day fields as they were.
 */
package app.ui.sheet;

import android.widget.DatePicker;

import java.util.Calendar;

public final class CalendarDatePickerUpdater implements DatePicker.OnDateChangedListener {
    public final Calendar calendar;

    public CalendarDatePickerUpdater(Calendar calendar) {
        this.calendar = calendar;
    }

    @Override
    public final void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
        calendar.set(year, month, dayOfMonth);
    }
}
