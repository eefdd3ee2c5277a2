/*
 * Receives the status picked in ResidentStatusSheet, writes it into the resident-status field,
 * stores "Y" or "N" in the preferences' sessionToken and then refreshes the continue button.
 */
package app.transfer.otherbank.callbacks;

import com.elvera.mbanking.R;
import com.elvera.mbanking.mvvm.presentation.transferOtherBank.view.TransferOtherBankFormActivity;

import kotlin.jvm.internal.Intrinsics;

import com.elvera.mbanking.databinding.ActivityTransferAntarBankFormBinding;
import app.ui.sheet.ResidentStatusSheet;

public final class BeneficiaryBankSelectedListener implements ResidentStatusSheet.OnStatusSelectedListener {
    public final ActivityTransferAntarBankFormBinding binding;
    public final TransferOtherBankFormActivity activity;

    public BeneficiaryBankSelectedListener(ActivityTransferAntarBankFormBinding binding, TransferOtherBankFormActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onStatusSelected(String it) {
        ActivityTransferAntarBankFormBinding formBinding = binding;
        TransferOtherBankFormActivity formActivity = activity;
        formBinding.edtBeneStatusKepundudukan.setText(it);
        String residentStatus;
        // "Y" comes only from an exact match with the localized resident string; any other text,
        // including the non-resident option or null, stores "N".
        if (Intrinsics.areEqual(it, formActivity.getString(R.string.resident))) residentStatus = "Y";
        else residentStatus = "N";
        formActivity.getPreferences().sessionToken = residentStatus;
        // Runs last so that the button state is computed from the field text and flag that were
        // just set.
        formActivity.updateContinueButton();
    }
}
