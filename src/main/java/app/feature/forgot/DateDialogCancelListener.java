/*
 * When the date picker dialog is cancelled, sets the form's date field (thirdField) inactive and
 * leaves its text unchanged. DatePickedListener makes the same call before it writes a picked
 * date.
 */
package app.feature.forgot;

import android.content.DialogInterface;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.forgot.ForgotPasscodeFormActivity;

import com.elvera.mbanking.databinding.FormSectionsBinding;

public final class DateDialogCancelListener implements DialogInterface.OnCancelListener {
    public final ForgotPasscodeFormActivity activity;

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        ForgotPasscodeFormActivity forgotActivity = activity;
        MNCNewEditText dateField = ((FormSectionsBinding) forgotActivity.getBinding()).thirdField;
        dateField.setInactive(true);
    }

    public DateDialogCancelListener(ForgotPasscodeFormActivity forgotPasscodeFormActivity) {
        this.activity = forgotPasscodeFormActivity;
    }
}
