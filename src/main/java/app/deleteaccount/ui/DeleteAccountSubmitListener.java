/*
 * Click listener on a FormDeleteAccountActivity edit text. It asks the activity to open its date
 * picker.
 */
package app.deleteaccount.ui;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.deleteaccount.FormDeleteAccountActivity;

import app.util3.AppHelper;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteAccountSubmitListener implements MNCNewEditText.OnEditTextClickListener {
    public DeleteAccountSubmitListener(FormDeleteAccountActivity activity) {
        this.activity = activity;
    }
    public final FormDeleteAccountActivity activity;

    @Override
    public final void onClick(android.view.View view) {
        FormDeleteAccountActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        try {
            this$0.showDatePicker();
        } catch (java.text.ParseException e) {
            AppHelper.recordException(e);
        }
    }
}
