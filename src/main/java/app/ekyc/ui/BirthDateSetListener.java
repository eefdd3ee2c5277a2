/*
 * Handles the birth date chosen in a date picker: stores year, month and day on the fragment and
 * shows the date as day-month-year text. It then reparses that text into a compact yyyyMMdd string
 * kept for the API, so the shown value and the API value stay in step.
 */
package app.ekyc.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.elvera.mbanking.databinding.FragmentPersonalDataBinding;
import app.util3.ErrorReporter;
import kotlin.jvm.internal.Intrinsics;

public final class BirthDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final BirthDateFragment fragment;

    public BirthDateSetListener(BirthDateFragment personalDataFragment) {
        this.fragment = personalDataFragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        BirthDateFragment personalDataFragment = this.fragment;
        Intrinsics.checkNotNullParameter(personalDataFragment, "this$0");
        personalDataFragment.birthYear = year;
        personalDataFragment.birthMonth = month;
        personalDataFragment.birthDay = dayOfMonth;
        TextView dateView = ((FragmentPersonalDataBinding) personalDataFragment.getBinding()).tvTanggalLahir;
        int selectedYear = personalDataFragment.birthYear;
        int selectedMonth = personalDataFragment.birthMonth;
        // The picker's month is zero-based
        String displayDate = new StringBuilder().append(personalDataFragment.birthDay).append('-')
                .append(selectedMonth + 1).append('-').append(selectedYear).toString();
        // Parsing and then formatting again pads day and month to two digits. For example, day 5,
        // month index 2 and year 1990 give "5-3-1990", which becomes "05-03-1990".
        try {
            if (displayDate != null && displayDate.length() > 0) {
                Date date = new SimpleDateFormat("dd-MM-yyyy").parse(displayDate);
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                displayDate = String.valueOf(date != null ? format.format(date) : null);
            } else {
                displayDate = "";
            }
        } catch (ParseException e) {
            // On a parse failure, the unpadded text is shown as it is after the exception has been
            // reported.
            ErrorReporter.logException(e);
            displayDate = String.valueOf(displayDate);
        }
        dateView.setText(displayDate);
        // The text is read back from the view rather than reusing displayDate, so the API value
        // always matches what the user sees.
        String shownDate = ((FragmentPersonalDataBinding) personalDataFragment.getBinding()).tvTanggalLahir.getText().toString();
        String apiDate = "";
        try {
            if (shownDate != null && shownDate.length() > 0) {
                // For example, "05-03-1990" is parsed and written as "19900305". An empty view
                // leaves apiDate empty.
                Date date = new SimpleDateFormat("dd-MM-yyyy").parse(shownDate);
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                apiDate = String.valueOf(date != null ? format.format(date) : null);
            }
        } catch (ParseException e) {
            ErrorReporter.logException(e);
            apiDate = String.valueOf(shownDate);
        }
        personalDataFragment.apiBirthDate = apiDate;
    }
}
