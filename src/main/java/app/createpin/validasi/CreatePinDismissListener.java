/*
 * Dismiss listener for a dialog on CreatePinValidasiActivity: it refreshes the submit button and
 * marks the third input (thirdInput) inactive, which is the field that DatePickerListener fills.
 */
package app.createpin.validasi;

import android.content.DialogInterface;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.setPinCC.CreatePinValidasiActivity;

import app.ui.binding.ThreeInputBinding;
import kotlin.jvm.internal.Intrinsics;

public final class CreatePinDismissListener implements DialogInterface.OnDismissListener {

    public final CreatePinValidasiActivity activity;

    public CreatePinDismissListener(CreatePinValidasiActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface it) {
        CreatePinValidasiActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Runs on any dismissal of the dialog it is attached to, including a cancel, so the field
        // leaves its active state even when no date was picked.
        activity.updateSubmitButton();
        ThreeInputBinding binding = activity.getBinding();
        MNCNewEditText edtTglLahir = binding.thirdInput;
        Intrinsics.checkNotNullExpressionValue(edtTglLahir, "binding.edtTglLahir");
        edtTglLahir.setInactive(true);
    }
}
