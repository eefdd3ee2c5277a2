/*
 * Marks the resident-status field inactive when the resident-status sheet reports that it has been
 * dismissed.
 */
package app.transfer.otherbank.callbacks;

import com.elvera.mbanking.customview.MNCNewEditText;

import com.elvera.mbanking.databinding.ActivityTransferAntarBankFormBinding;
import app.ui.sheet.ResidentStatusSheet;

/**
 * Holds only the form binding; dismissal changes the view and no activity state.
 */
public final class TransferOtherBankBankSheetDismissListener implements ResidentStatusSheet.OnDismissListener {
    public final ActivityTransferAntarBankFormBinding binding;

    public TransferOtherBankBankSheetDismissListener(ActivityTransferAntarBankFormBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onDismissed() {
        ActivityTransferAntarBankFormBinding formBinding = binding;
        MNCNewEditText statusInput = formBinding.edtBeneStatusKepundudukan;
        statusInput.setInactive(true);
    }
}
