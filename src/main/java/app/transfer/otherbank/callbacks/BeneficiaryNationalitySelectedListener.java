/*
 * Receives the citizenship chosen in CitizenshipSheet, shows it in the nationality field and
 * stores "Y" or "N" in the preferences' refreshToken. Choosing the wni string also sets
 * sessionToken to "Y" and fills the resident-status field with the penduduk string.
 */
package app.transfer.otherbank.callbacks;

import com.elvera.mbanking.R;
import com.elvera.mbanking.mvvm.presentation.transferOtherBank.view.TransferOtherBankFormActivity;

import kotlin.jvm.internal.Intrinsics;

import com.elvera.mbanking.databinding.ActivityTransferAntarBankFormBinding;
import app.ui.sheet.CitizenshipSheet;

public final class BeneficiaryNationalitySelectedListener implements CitizenshipSheet.CitizenshipSelectListener {
    public final ActivityTransferAntarBankFormBinding binding;
    public final TransferOtherBankFormActivity activity;

    public BeneficiaryNationalitySelectedListener(ActivityTransferAntarBankFormBinding binding, TransferOtherBankFormActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onCitizenshipSelected(String select) {
        ActivityTransferAntarBankFormBinding formBinding = binding;
        TransferOtherBankFormActivity formActivity = activity;
        formBinding.edtBeneKewarganegaraan.setText(select);
        // Only an exact match with the localized wni string takes this branch; any other text,
        // null included, goes to the else branch.
        if (Intrinsics.areEqual(select, formActivity.getString(R.string.wni))) {
            formActivity.getPreferences().refreshToken = "Y";
            formActivity.getPreferences().sessionToken = "Y";
            formBinding.edtBeneStatusKepundudukan.setText(formActivity.getString(R.string.penduduk));
        } else
            formActivity.getPreferences().refreshToken = "N";
        // Runs on both branches, so the button always reflects the updated fields.
        formActivity.updateContinueButton();
    }
}
