/*
 * Cancelling the birth-date picker returns the register form's edtTglLahir field to its inactive
 * look, and leaves any text already in it as it was.
 */
package app.activation.callbacks;

import android.content.DialogInterface;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.databinding.RegisterBinding;
import com.elvera.mbanking.view.activation.RegisterActivity;

public final class BirthDateCancelListener implements DialogInterface.OnCancelListener {
    public final RegisterActivity activity;

    public BirthDateCancelListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        MNCNewEditText edtTglLahir = ((RegisterBinding) activity.getBinding()).edtTglLahir;
        // The field is set inactive here and also after a date is picked, so it shows the same
        // state whichever way the picker closes.
        edtTglLahir.setInactive(true);
    }
}
