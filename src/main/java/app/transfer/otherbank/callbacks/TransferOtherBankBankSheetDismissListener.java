package app.transfer.otherbank.callbacks;

import com.elvera.mbanking.customview.MNCNewEditText;

import app.ui.binding.RegistrationFormBinding2;
import app.ui.sheet.ResidentStatusSheet;

/**
 * Marks emailInput inactive when the resident-status sheet reports that it was dismissed.
 */
public final class TransferOtherBankBankSheetDismissListener implements ResidentStatusSheet.OnDismissListener {
    public final RegistrationFormBinding2 binding;

    public TransferOtherBankBankSheetDismissListener(RegistrationFormBinding2 binding) {
        this.binding = binding;
    }

    @Override
    public final void onDismiss() {
        RegistrationFormBinding2 formBinding = binding;
        MNCNewEditText statusInput = formBinding.emailInput;
        statusInput.setInactive(true);
    }
}
