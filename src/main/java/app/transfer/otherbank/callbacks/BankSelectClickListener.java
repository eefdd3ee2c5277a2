/*
 * Opens the citizenship picker when a field on the other-bank transfer form is clicked. The sheet
 * is built from the current text of edtBeneKewarganegaraan and shown on the activity's support
 * FragmentManager. It then gets two callbacks: BeneficiaryNationalitySelectedListener for a chosen
 * item and NationalitySheetDismissListener for dismissal. Both callbacks are built from the same
 * binding, and the selection one also holds the activity.
 */
package app.transfer.otherbank.callbacks;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.mvvm.presentation.transferOtherBank.view.TransferOtherBankFormActivity;

import java.util.Objects;

import com.elvera.mbanking.databinding.BankItemBinding;
import com.elvera.mbanking.databinding.ActivityTransferAntarBankFormBinding;
import app.ui.sheet.BaseSheetFragment;
import app.ui.sheet.CitizenshipSheet;
import kotlin.jvm.internal.Intrinsics;

public final class BankSelectClickListener implements MNCNewEditText.EditTextClickCallback {
    public final ActivityTransferAntarBankFormBinding binding;
    public final TransferOtherBankFormActivity activity;

    public BankSelectClickListener(ActivityTransferAntarBankFormBinding binding,
                                   TransferOtherBankFormActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityTransferAntarBankFormBinding binding = this.binding;
        TransferOtherBankFormActivity activity = this.activity;


        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // The sheet is held as a BaseSheetFragment, and show returns the concrete CitizenshipSheet
        // whose listener fields are set below.
        BaseSheetFragment<CitizenshipSheet, BankItemBinding> sheet = new CitizenshipSheet(binding.edtBeneKewarganegaraan.getText());
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        CitizenshipSheet citizenshipSheet = sheet.show(supportFragmentManager);
        // The listeners are created after the sheet is shown, so they are attached to an
        // already-displayed sheet.
        BeneficiaryNationalitySelectedListener selectListener = new BeneficiaryNationalitySelectedListener(binding, activity);
        NationalitySheetDismissListener dismissListener = new NationalitySheetDismissListener(binding);

        // Objects.requireNonNull makes a null sheet from show fail here with a
        // NullPointerException, before the field writes.
        Objects.requireNonNull(citizenshipSheet);
        Intrinsics.checkNotNullParameter(selectListener, "onItemClickCallback");
        Intrinsics.checkNotNullParameter(dismissListener, "onBottomSheetDismissed");
        // Direct field assignment replaces any listeners the sheet already held.
        citizenshipSheet.citizenshipListener = selectListener;
        citizenshipSheet.onBottomSheetDismissed = dismissListener;
    }
}
