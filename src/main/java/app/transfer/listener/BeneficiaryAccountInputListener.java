/*
 * Handles a tap on the beneficiary account field of the MNC transfer form by opening an input
 * sheet for an account number or phone number. The sheet starts from the field's current text and
 * hands the entered value to MncBankNumberFilledAction, which is bound to the same activity. Its
 * dismiss callback only returns Unit.
 */
package app.transfer.listener;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.transferNew.view.TransferRekMNCFormActivity;

import com.elvera.mbanking.databinding.ActivityTransferRekMncFormBinding;
import app.ui.sheet.InputBottomSheet;
import kotlin.jvm.internal.Intrinsics;

public final class BeneficiaryAccountInputListener implements MNCNewEditText.OnEditTextClickListener {
    public final ActivityTransferRekMncFormBinding binding;
    public final TransferRekMNCFormActivity activity;

    public BeneficiaryAccountInputListener(ActivityTransferRekMncFormBinding binding, TransferRekMNCFormActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityTransferRekMncFormBinding binding = this.binding;
        TransferRekMNCFormActivity activity = this.activity;
        // Both captured values are null-checked first, so a missing binding or activity throws
        // here rather than later inside the sheet.
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        MNCNewEditText firstInput = binding.edtBeneficiaryBankNum;
        Intrinsics.checkNotNullExpressionValue(firstInput, "edtBeneficiaryBankNum");
        // The title and hint are looked up through the activity, so they follow its current
        // locale.
        String string = activity.getString(R.string.recipient_account_number);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.recipient_account_number)");
        String string2 = activity.getString(R.string.label_input_mnc_acc_or_phone_bs);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.label…nput_mnc_acc_or_phone_bs)");
        // mask 224: the last three arguments take their default values
        firstInput.showInputSheet(string, string2, binding.edtBeneficiaryBankNum.getText(), InputBottomSheet.InputType.ACCOUNT_NUMBER_TYPE, (kotlin.jvm.functions.Function1) new MncBankNumberFilledAction(activity), () -> kotlin.Unit.INSTANCE, 10000, 0);
    }
}
