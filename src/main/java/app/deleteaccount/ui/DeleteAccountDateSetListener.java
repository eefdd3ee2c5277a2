/*
 * Date picker callback for FormDeleteAccountActivity. It clears focus inside layoutSecond and puts
 * inputThird into its inactive state. It then writes the picked day, month and year into
 * inputThird, separated by slashes, and re-runs validateForm.
 */
package app.deleteaccount.ui;

import android.widget.LinearLayout;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.deleteaccount.FormDeleteAccountActivity;

import com.elvera.mbanking.databinding.FormFullBinding;
import app.format.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteAccountDateSetListener implements android.app.DatePickerDialog.OnDateSetListener {
    public DeleteAccountDateSetListener(FormDeleteAccountActivity activity) {
        this.activity = activity;
    }
    public final FormDeleteAccountActivity activity;

    @Override
    public final void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
        FormDeleteAccountActivity this$0 = activity;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        LinearLayout linearLayout = ((FormFullBinding) this$0.getBinding()).layoutSecond;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llContent");
        ViewExtensionsKt.clearGroupFocus(linearLayout);
        MNCNewEditText newEditText = ((FormFullBinding) this$0.getBinding()).inputThird;
        Intrinsics.checkNotNullExpressionValue(newEditText, "binding.edtTglLahir");
        newEditText.setInactive(true);
        ((FormFullBinding) this$0.getBinding()).inputThird.setText(app.util.AppUtils.newBuilderWithIntChar(dayOfMonth, '/').append(month + 1).append('/').append(year).toString());
        // Validation runs after setText so that it checks the date just written, not the old field
        // value.
        this$0.validateForm();
    }
}
