/*
 * Receives the date chosen in a DatePickerDialog on CreatePinValidasiActivity and writes it into
 * the third input field in a long day, month name, year form. It then refreshes the submit button
 * and marks the field inactive. The date is first built as unpadded d/M/yyyy text, then parsed
 * with dd/MM/yyyy and reformatted with dd MMMM yyyy.
 */
package app.createpin.validasi;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.setPinCC.CreatePinValidasiActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import app.util3.AppHelper;
import app.ui.binding.ThreeInputBinding;
import kotlin.jvm.internal.Intrinsics;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {

    public final CreatePinValidasiActivity activity;

    public DatePickerListener(CreatePinValidasiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int y,  int m,  int d) {
        CreatePinValidasiActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // DatePicker months are zero-based, hence m + 1, and no field is zero-padded: 5 March 1990
        // arrives as (1990, 2, 5) and gives 5/3/1990.
        String dateText = d + "/" + (m + 1) + "/" + y;
        ThreeInputBinding binding = activity.getBinding();
        MNCNewEditText edtTglLahir = binding.thirdInput;
        Intrinsics.checkNotNullParameter("dd MMMM yyyy", "formatTo");
        Intrinsics.checkNotNullParameter("dd/MM/yyyy", "formatFrom");
        String formatted;
        try {
            if (dateText != null && dateText.length() > 0) {
                // A lenient SimpleDateFormat parse accepts the unpadded fields. Both formatters
                // use the default locale, so the month name follows the device language; in an
                // English locale 5/3/1990 becomes 05 March 1990.
                Date date = new SimpleDateFormat("dd/MM/yyyy").parse(dateText);
                SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM yyyy");
                formatted = String.valueOf(date != null ? sdf.format(date) : null);
            } else {
                formatted = "";
            }
        } catch (ParseException exception) {
            // On a parse failure the exception is recorded and the raw d/M/yyyy text is shown
            // instead.
            AppHelper.recordException(exception);
            formatted = String.valueOf(dateText);
        }
        edtTglLahir.setText(formatted);
        // The button is refreshed after the text is set, so its state reflects the new date.
        activity.updateSubmitButton();
        ThreeInputBinding currentBinding = activity.getBinding();
        MNCNewEditText dateField = currentBinding.thirdInput;
        Intrinsics.checkNotNullExpressionValue(dateField, "binding.edtTglLahir");
        dateField.setInactive(true);
    }
}
