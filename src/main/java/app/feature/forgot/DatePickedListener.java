/*
 * Writes a date chosen in the picker into the form's date field as day/month/year without zero
 * padding, after hiding the keyboard and setting the field inactive. Because the picker's month is
 * zero-based, picking day 7 of the first month gives "7/1/" followed by the year.
 */
package app.feature.forgot;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.forgot.ForgotPasscodeFormActivity;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.FormSectionsBinding;

public final class DatePickedListener implements DatePickerDialog.OnDateSetListener {
    public final ForgotPasscodeFormActivity activity;

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        ForgotPasscodeFormActivity forgotActivity = activity;
        LinearLayout content = ((FormSectionsBinding) forgotActivity.getBinding()).llContent;
        ViewExtensionsKt.hideKeyboard(content, false);
        MNCNewEditText dateField = ((FormSectionsBinding) forgotActivity.getBinding()).thirdField;
        dateField.setInactive(true);
        // Month from the picker is zero-based
        ((FormSectionsBinding) forgotActivity.getBinding()).thirdField.setText(new StringBuilder().append(dayOfMonth).append('/')
                .append(month + 1).append('/').append(year).toString());
        // The submit button is re-checked last so that it sees the new date text.
        forgotActivity.updateSubmitButton();
    }

    public DatePickedListener(ForgotPasscodeFormActivity forgotPasscodeFormActivity) {
        this.activity = forgotPasscodeFormActivity;
    }
}
