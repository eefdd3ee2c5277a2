/*
 * Opens a ResidentStatusSheet seeded with the current nationality and resident-status texts. It
 * then attaches a BeneficiaryBankSelectedListener to take the chosen status and a
 * TransferOtherBankBankSheetDismissListener that marks the status field inactive when the sheet
 * closes.
 */
package app.transfer.otherbank.callbacks;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.mvvm.presentation.transferOtherBank.view.TransferOtherBankFormActivity;

import app.ui.binding.BankSelectionResult;
import com.elvera.mbanking.databinding.ActivityTransferAntarBankFormBinding;
import app.ui.sheet.BaseSheetFragment;
import app.ui.sheet.ResidentStatusSheet;

public final class TransferOtherBankBeneficiaryClickListener implements MNCNewEditText.EditTextClickCallback {
    public final ActivityTransferAntarBankFormBinding binding;
    public final TransferOtherBankFormActivity activity;

    public TransferOtherBankBeneficiaryClickListener(ActivityTransferAntarBankFormBinding binding, TransferOtherBankFormActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        ActivityTransferAntarBankFormBinding formBinding = binding;
        TransferOtherBankFormActivity formActivity = activity;
        // The sheet is created from the fields' current text, so a value chosen earlier is handed
        // back in when the sheet reopens.
        ResidentStatusSheet residentSheet = new ResidentStatusSheet(formBinding.edtBeneKewarganegaraan.getText(), formBinding.edtBeneStatusKepundudukan.getText());
        FragmentManager supportFragmentManager = formActivity.getSupportFragmentManager();
        // The listeners are set on the instance that show returns, after it has been shown; every
        // click builds a new sheet and new listeners.
        ResidentStatusSheet shownSheet = residentSheet.show(supportFragmentManager);
        BeneficiaryBankSelectedListener statusListener = new BeneficiaryBankSelectedListener(formBinding, formActivity);
        TransferOtherBankBankSheetDismissListener dismissListener = new TransferOtherBankBankSheetDismissListener(formBinding);
        shownSheet.setStatusListener(statusListener);
        shownSheet.onBottomSheetDismissed = dismissListener;
    }
}
