/*
 * Receives the date chosen in the picker and writes it to the birth-date field with the month
 * spelled out. It then refreshes the submit button and marks the field inactive.
 */
package app.torlevia;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.torlevia.CreditCardActivationActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.ui.binding.SearchBarBinding;
import app.util3.AppHelper;
public final class BirthDateSetListener implements DatePickerDialog.OnDateSetListener {
    private final CreditCardActivationActivity activity;

    public BirthDateSetListener(CreditCardActivationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // DatePicker months are zero-based, so month 0 becomes 1. For example, day 5, month 0,
        // year 1990 gives "5/1/1990", which the dd/MM/yyyy parser accepts despite the single
        // digits.
        String date = dayOfMonth + "/" + (month + 1) + "/" + year;
        MNCNewEditText birthDateField = activity.getBinding().edtTglLahir;
        // Converts the picked date from dd/MM/yyyy to dd MMMM yyyy
        try {
            if (date.length() > 0) {
                Date parsed = new SimpleDateFormat("dd/MM/yyyy").parse(date);
                // No locale is given, so month names follow the device's default locale; in
                // English the example above becomes "05 January 1990".
                SimpleDateFormat format = new SimpleDateFormat("dd MMMM yyyy");
                date = String.valueOf(parsed != null ? format.format(parsed) : null);
            } else {
                date = "";
            }
        } catch (ParseException e) {
            AppHelper.logException(e);
            date = String.valueOf(date);
        }
        birthDateField.setText(date);
        activity.updateSubmitButton();
        MNCNewEditText field = activity.getBinding().edtTglLahir;
        field.setInactive(true);
    }
}
