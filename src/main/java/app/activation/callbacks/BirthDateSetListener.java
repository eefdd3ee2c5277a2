/*
 * Takes the date chosen in the register screen's picker, clears focus from the form content and
 * marks edtTglLahir inactive. It then writes the date as day/month/year text and re-runs the
 * activity's form validation.
 */
package app.activation.callbacks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.databinding.RegisterBinding;
import com.elvera.mbanking.view.activation.RegisterActivity;

import app.format.ViewExtensionsKt;

public final class BirthDateSetListener implements DatePickerDialog.OnDateSetListener {
    public final RegisterActivity activity;

    public BirthDateSetListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        LinearLayout llContent = ((RegisterBinding) activity.getBinding()).llContent;
        ViewExtensionsKt.clearGroupFocus(llContent);
        MNCNewEditText edtTglLahir = ((RegisterBinding) activity.getBinding()).edtTglLahir;
        edtTglLahir.setInactive(true);
        // month is zero-based
        ((RegisterBinding) activity.getBinding()).edtTglLahir.setText(dayOfMonth + "/" + (month + 1) + "/" + year);
        // Validation runs after the text is set, so it checks the new date rather than the old
        // one.
        activity.validateForm();
    }
}
