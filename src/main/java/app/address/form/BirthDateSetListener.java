/*
 * Handles a date picked on the occupation form. It stores the picked day, month and year on the
 * fragment, builds a day-month-year string from them, and converts that string to year-month-day
 * in two parse-and-format passes. It then shows the result in the working-date text view. The
 * second pass parses and formats with the same pattern, so a date from the first pass comes
 * through it unchanged.
 */
package app.address.form;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.elvera.mbanking.databinding.BirthDateBinding;
import app.util3.AppHelper;
import kotlin.jvm.internal.Intrinsics;

public final class BirthDateSetListener implements DatePickerDialog.OnDateSetListener {

    /**
     * Fragment whose selected-date fields and binding this listener updates; set once at
     * construction.
     */
    public final OccupationFragment fragment;

    public BirthDateSetListener(OccupationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        OccupationFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.selectedYear = year;
        fragment.selectedMonth = month;
        fragment.selectedDay = dayOfMonth;
        TextView dateText = fragment.getBinding().tvWorkingDate;
        int selectedYear = fragment.selectedYear;
        int selectedMonth = fragment.selectedMonth;
        // Day and year go in as plain ints with no zero padding. For example, the 5th of the
        // fourth picker month (index 3) of 2021 becomes "5-4-2021"; SimpleDateFormat still parses
        // these unpadded fields.
        StringBuilder value = new StringBuilder().append(fragment.selectedDay).append('-');
        // Picker months are zero-based
        String selectedDate1 = value.append(selectedMonth + 1).append('-').append(selectedYear).toString();
        Intrinsics.checkNotNullParameter("yyyy-MM-dd", "formatTo");
        Intrinsics.checkNotNullParameter("dd-MM-yyyy", "formatFrom");
        String convertedDate2 = "";
        // Convert dd-MM-yyyy to yyyy-MM-dd
        try {
            if (selectedDate1 != null && selectedDate1.length() > 0) {
                // First pass: "5-4-2021" parses and formats as "2021-04-05". On a ParseException
                // the dd-MM-yyyy string is kept as it is.
                Date date = new SimpleDateFormat("dd-MM-yyyy").parse(selectedDate1);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                selectedDate1 = String.valueOf(date != null ? format.format(date) : null);
            } else {
                selectedDate1 = "";
            }
        } catch (ParseException e) {
            AppHelper.logException(e);
            selectedDate1 = String.valueOf(selectedDate1);
        }
        Intrinsics.checkNotNullParameter("yyyy-MM-dd", "formatTo");
        Intrinsics.checkNotNullParameter("yyyy-MM-dd", "formatFrom");
        try {
            // The length check keeps convertedDate2 at "" when the first pass produced an empty
            // string. On a ParseException the unconverted string is shown instead.
            if (selectedDate1.length() > 0) {
                Date date = new SimpleDateFormat("yyyy-MM-dd").parse(selectedDate1);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                convertedDate2 = String.valueOf(date != null ? format.format(date) : null);
            }
        } catch (ParseException e) {
            AppHelper.logException(e);
            convertedDate2 = selectedDate1;
        }

        dateText.setText(convertedDate2);
    }
}
