/*
 * Receives the date picked in ScheduleTransferSheet's calendar dialog, builds a compact
 * year-month-day string, shows it through the sheet's formatter with type "ymd", stores it in
 * dateAccording and enables submit.
 */
package app.ui.sheet;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

public final class DateSelectedListener implements DatePickerDialog.OnDateSetListener {
    public final ScheduleTransferSheet owner;

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int day) {
        ScheduleTransferSheet owner = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        String.valueOf(month);
        String padWithZero = owner.padWithZero(String.valueOf(day));
        // DatePicker months are zero-based, so month + 1 is the calendar month; e.g. 2025, month
        // 2, day 7 gives "25" + padWithZero("3") + padWithZero("7").
        String padWithZero2 = owner.padWithZero(String.valueOf(month + 1));
        // substring(2) drops the first two characters, so "2025" becomes "25"; the year string
        // needs at least two characters.
        String substring = String.valueOf(year).substring(2);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
        String concatThree = substring + padWithZero2 + padWithZero;
        owner.getBinding().tvChooseDateAccording.setText(owner.getFormatter().formatDateByType(concatThree, "ymd"));
        owner.dateAccording = concatThree;
        owner.setSubmitEnabled(true);
    }

    public DateSelectedListener(ScheduleTransferSheet owner) {
        this.owner = owner;
    }
}
