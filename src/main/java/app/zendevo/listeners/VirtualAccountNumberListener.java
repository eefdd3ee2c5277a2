/*
 * Click callback for the VA form's second input. It chooses a title and hint for the input sheet
 * from the activity's flagMnc, then opens the sheet filled with the field's current text.
 * VirtualNumberFilledAction, built with the same binding and activity, handles the entered value.
 */
package app.zendevo.listeners;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.activity.VAFormNewActivity;

import app.ui.binding.FormToolbarBinding;
import app.ui.sheet.InputBottomSheet;

public final class VirtualAccountNumberListener implements MNCNewEditText.EditTextClickCallback {

    public final VAFormNewActivity activity;
    public final FormToolbarBinding binding;

    public VirtualAccountNumberListener(VAFormNewActivity activity, FormToolbarBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        String title;
        String hint;
        // A switch on a String throws NullPointerException if flagMnc is null.
        switch (activity.flagMnc) {
            // Only mnc_lif asks for a policy number.
            case "mnc_lif": {
                title = activity.getString(R.string.mnc_policy_number);
                hint = activity.getString(R.string.mnc_enter_policy_number);
            }
            break;
            case "mnc_ins":
            case "mnc_play":
            case "mnc_fin":
            case "mnc_multi":
            // These five flags share the customer-number prompt. For example, mnc_fin lands here.
            case "mnc_vision": {
                title = activity.getString(R.string.nomor_pelanggan);
                hint = activity.getString(R.string.input_customer_number);
            }
            break;
            // Any other value, including an empty string, falls back to the student ID prompt.
            default: {
                title = activity.getString(R.string.student_id_number);
                hint = activity.getString(R.string.input_your_student_id_number);
            }
        }
        MNCNewEditText edtVirtualNum = binding.inputSecond;
        // The sheet uses the account-number input type. The second callback is a no-op that
        // returns Unit. The numbers 10000 and 0 are passed through to showInputSheet unchanged.
        edtVirtualNum.showInputSheet(title, hint, binding.inputSecond.getText(), InputBottomSheet.InputType.ACCOUNT_NUMBER_TYPE, (kotlin.jvm.functions.Function1) new VirtualNumberFilledAction(binding, activity), () -> kotlin.Unit.INSTANCE, 10000,
                0);
    }
}
