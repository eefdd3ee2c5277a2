/*
 * Opens an input sheet on the transfer-amount field, prefilled with the field's current text and
 * labelled by the nominal-transfer title and minimum-amount hint string resources. The entered
 * amount goes to a TransferNominalChanged built on the activity; the second callback does nothing
 * but return Unit.
 */
package app.transfer.otherbank.callbacks;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.mvvm.presentation.transferOtherBank.view.TransferOtherBankFormActivity;

import com.elvera.mbanking.databinding.ActivityTransferAntarBankFormBinding;
import app.ui.sheet.InputBottomSheet;

public final class TransferNominalClickListener implements MNCNewEditText.EditTextClickCallback {
    public final ActivityTransferAntarBankFormBinding binding;
    public final TransferOtherBankFormActivity activity;

    public TransferNominalClickListener(ActivityTransferAntarBankFormBinding binding, TransferOtherBankFormActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ActivityTransferAntarBankFormBinding formBinding = binding;
        TransferOtherBankFormActivity formActivity = activity;
        MNCNewEditText nominalInput = formBinding.edtTransferNominal;
        String title = formActivity.getString(R.string.nominal_transfer);
        String hint = formActivity.getString(R.string.input_the_transfer_amount_min);
        // NOMINAL_TYPE picks the amount input mode of InputBottomSheet; the two trailing values,
        // 10000 and 0, are passed through as they stand, the same as for the account-number sheet.
        nominalInput.showInputSheet(title, hint,
                formBinding.edtTransferNominal.getText(),
                InputBottomSheet.InputType.NOMINAL_TYPE,
                (kotlin.jvm.functions.Function1) new TransferNominalChanged(formActivity),
                () -> kotlin.Unit.INSTANCE, 10000, 0);
    }
}
