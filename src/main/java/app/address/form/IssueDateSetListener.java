/*
 * Handles a date picked on the personal-data form. It stores the day, month and year on the
 * fragment and shows the date as dd-MM-yyyy in the tvTanggalLahir label. It then reads that label
 * back, converts it to yyyyMMdd and keeps the result in dateOfBirthParam. The stored parameter is
 * therefore derived from whatever text the label holds after setText.
 */
package app.address.form;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.ui.binding.LongFormBinding;
import app.util3.AppHelper;
import kotlin.jvm.internal.Intrinsics;

public final class IssueDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final PersonalDataFragment fragment;

    public IssueDateSetListener(PersonalDataFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        PersonalDataFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.yearSelected = year;
        fragment.monthSelected = month;
        fragment.daySelected = day;
        TextView dateLabel = fragment.getBinding().tvTanggalLahir;
        int yearValue = fragment.yearSelected;
        int monthValue = fragment.monthSelected;
        // Fields are unpadded: the 7th of picker month 0 in 2000 becomes "7-1-2000".
        StringBuilder value = new StringBuilder().append(fragment.daySelected).append('-');
        // Picker months are zero-based
        String selectedDate1 = value.append(monthValue + 1).append('-').append(yearValue).toString();
        Intrinsics.checkNotNullParameter("dd-MM-yyyy", "formatTo");
        Intrinsics.checkNotNullParameter("dd-MM-yyyy", "formatFrom");
        String convertedDate2 = "";
        try {
            if (selectedDate1 != null && selectedDate1.length() > 0) {
                // Parsing and formatting with the same pattern normalises padding, so "7-1-2000"
                // becomes "07-01-2000". On a ParseException the raw string is shown.
                Date date = new SimpleDateFormat("dd-MM-yyyy").parse(selectedDate1);
                SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy");
                selectedDate1 = String.valueOf(date != null ? format.format(date) : null);
            } else {
                selectedDate1 = "";
            }
        } catch (ParseException e) {
            AppHelper.logException(e);
            selectedDate1 = String.valueOf(selectedDate1);
        }
        dateLabel.setText(selectedDate1);
        // The value is read back from the label rather than reused from selectedDate1, so the
        // request value always matches what is displayed.
        String selectedDate2 = fragment.getBinding().tvTanggalLahir.getText().toString();
        Intrinsics.checkNotNullParameter("yyyyMMdd", "formatTo");
        Intrinsics.checkNotNullParameter("dd-MM-yyyy", "formatFrom");
        // Convert the displayed dd-MM-yyyy date to yyyyMMdd for the request
        try {
            if (selectedDate2 != null && selectedDate2.length() > 0) {
                Date date = new SimpleDateFormat("dd-MM-yyyy").parse(selectedDate2);
                // For example, "07-01-2000" is formatted as "20000107".
                SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
                convertedDate2 = String.valueOf(date != null ? format.format(date) : null);
            }
        } catch (ParseException e) {
            AppHelper.logException(e);
            // On a parse failure the unconverted label text is stored. An empty label leaves
            // dateOfBirthParam as "".
            convertedDate2 = String.valueOf(selectedDate2);
        }

        fragment.dateOfBirthParam = convertedDate2;
    }

}
