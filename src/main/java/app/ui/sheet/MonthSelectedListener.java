/*
 * Applies a month-and-year choice to ScheduleTransferSheet. It shows the full month name and year
 * in tvChooseExpDateRecurring and stores a year-month code in expDate. It then sets isFormReady
 * and asks the sheet to refresh its submit state. The month arrives one-based, and the owner's
 * shared Calendar is changed in place to render its name.
 */
package app.ui.sheet;

import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class MonthSelectedListener implements DatePickerDialogFragment.DateSetListener {
    public final ScheduleTransferSheet owner;

    @Override
    public final void onDateSet(int day, int month, int year) {
        ScheduleTransferSheet owner = this.owner;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        String padWithZero = owner.padWithZero(String.valueOf(month));
        String substring = String.valueOf(year).substring(2);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
        TextView monthText = owner.getBinding().tvChooseExpDateRecurring;
        // Example: month 3, year 2025 sets Calendar.MONTH to 2, shows "March 2025" in an English
        // locale, and stores "25" followed by padWithZero("3").
        String value = String.valueOf(month - 1);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
        // No locale is passed, so the month name follows the device's default locale.
        SimpleDateFormat formatDate = new SimpleDateFormat("MMMM");
        // Day 1 exists in every month, so setting the month cannot roll over.
        owner.getCalendar().set(Calendar.DAY_OF_MONTH, 1);
        // Calendar.MONTH is zero-based, hence month - 1 above.
        owner.getCalendar().set(Calendar.MONTH, Integer.parseInt(value));
        // Only day and month of the shared calendar change; its year stays as before, and the
        // label takes the year argument instead.
        String monthName = formatDate.format(owner.getCalendar().getTime());
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(monthName, "formatDate.format(calendar.time)");
        monthText.setText(monthName + " " + year);
        owner.expDate = substring + padWithZero;
        owner.isFormReady = Boolean.TRUE;
        owner.updateSubmitState();
    }

    public MonthSelectedListener(ScheduleTransferSheet owner) {
        this.owner = owner;
    }
}
