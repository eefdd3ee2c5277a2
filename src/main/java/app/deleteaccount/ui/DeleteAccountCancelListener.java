/*
 * Dialog cancel callback for FormDeleteAccountActivity. Cancelling the dialog puts the form's
 * inputThird field into its inactive state.
 */
package app.deleteaccount.ui;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.deleteaccount.FormDeleteAccountActivity;

import app.ui.listener.BindingActivity;
import com.elvera.mbanking.databinding.FormFullBinding;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteAccountCancelListener implements android.content.DialogInterface.OnCancelListener {
    public DeleteAccountCancelListener(FormDeleteAccountActivity activity) {
        this.activity = activity;
    }
    public final FormDeleteAccountActivity activity;

    @Override
    public final void onCancel(android.content.DialogInterface dialogInterface) {
        BindingActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // The cast assumes the activity's binding is a FormFullBinding. Any other binding type
        // throws ClassCastException here, before the field is changed.
        MNCNewEditText inputThird = ((FormFullBinding) this$0.getBinding()).inputThird;
        Intrinsics.checkNotNullExpressionValue(inputThird, "binding.edtTglLahir");
        inputThird.setInactive(true);
    }
}
