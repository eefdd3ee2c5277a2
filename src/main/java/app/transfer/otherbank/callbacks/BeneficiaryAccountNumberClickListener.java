/*
 * Opens an input sheet on the beneficiary account-number field, prefilled with the field's current
 * text and labelled by the recipient-account title and hint string resources. The value the user
 * enters goes to a BeneficiaryBankNumSelected built on the activity; the second callback does
 * nothing but return Unit.
 */
package app.transfer.otherbank.callbacks;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.mvvm.presentation.transferOtherBank.view.TransferOtherBankFormActivity;

import com.elvera.mbanking.databinding.ActivityTransferAntarBankFormBinding;
import app.ui.sheet.InputBottomSheet;

public final class BeneficiaryAccountNumberClickListener implements MNCNewEditText.EditTextClickCallback {
    public final ActivityTransferAntarBankFormBinding binding;
    public final TransferOtherBankFormActivity activity;

    public BeneficiaryAccountNumberClickListener(ActivityTransferAntarBankFormBinding binding, TransferOtherBankFormActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ActivityTransferAntarBankFormBinding formBinding = binding;
        TransferOtherBankFormActivity formActivity = activity;
        MNCNewEditText accountNumberInput = formBinding.edtBeneficiaryBankNum;
        String title = formActivity.getString(R.string.recipient_account_number);
        String hint = formActivity.getString(R.string.input_recipient_account_bank_number);
        // ACCOUNT_NUMBER_TYPE picks the account-number input mode of InputBottomSheet; the two
        // trailing values, 10000 and 0, are passed through as they stand.
        accountNumberInput.showInputSheet(title, hint,
                formBinding.edtBeneficiaryBankNum.getText(),
                InputBottomSheet.InputType.ACCOUNT_NUMBER_TYPE,
                (kotlin.jvm.functions.Function1) new BeneficiaryBankNumSelected(formActivity),
                () -> kotlin.Unit.INSTANCE, 10000, 0);
    }
}
