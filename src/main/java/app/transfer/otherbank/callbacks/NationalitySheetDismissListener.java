/*
 * Marks the nationality field inactive when the citizenship sheet reports that it has been
 * dismissed.
 */
package app.transfer.otherbank.callbacks;

import com.elvera.mbanking.customview.MNCNewEditText;

import com.elvera.mbanking.databinding.ActivityTransferAntarBankFormBinding;
import app.ui.sheet.CitizenshipSheet;

/**
 * Holds only the form binding, so dismissal touches the view and no activity state.
 */
public final class NationalitySheetDismissListener implements CitizenshipSheet.CitizenshipDismissListener {
    public final ActivityTransferAntarBankFormBinding binding;

    public NationalitySheetDismissListener(ActivityTransferAntarBankFormBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onSheetDismissed() {
        ActivityTransferAntarBankFormBinding formBinding = binding;
        MNCNewEditText nationalityInput = formBinding.edtBeneKewarganegaraan;
        nationalityInput.setInactive(true);
    }
}
