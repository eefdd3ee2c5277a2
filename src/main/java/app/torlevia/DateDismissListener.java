/*
 * Runs on any dismissal of the dialog it is attached to, including a cancel. It repeats the last
 * two steps of the date-set listener, so the field ends inactive even when no date was picked.
 */
package app.torlevia;

import android.content.DialogInterface;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.torlevia.CreditCardActivationActivity;

import app.ui.binding.SearchBarBinding;

public final class DateDismissListener implements DialogInterface.OnDismissListener {
    private final CreditCardActivationActivity activity;

    public DateDismissListener(CreditCardActivationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        activity.updateSubmitButton();
        MNCNewEditText field = activity.getBinding().edtTglLahir;
        field.setInactive(true);
    }
}
