package app.pelvelin.ui;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.transferbifast.PelveLinFormActivity;

import com.elvera.mbanking.databinding.TransferForm2Binding;
import app.ui.sheet.InputBottomSheet;

/**
 * Opens an input sheet for the recipient account number in ACCOUNT_NUMBER_TYPE mode, seeded with
 * the field's current text. The entry goes to PelveLinBeneficiaryBankListener and is not written to
 * the field here.
 */
public final class AccountNumberFieldListener implements MNCNewEditText.OnEditTextClickListener {
    public final TransferForm2Binding binding;
    public final PelveLinFormActivity activity;

    @Override
    public final void onClick(View view) {
        binding.edtBeneficiaryBankNum.showInputSheet(activity.getString(R.string.recipient_account_number), activity.getString(R.string.input_recipient_account_bank_number), binding.edtBeneficiaryBankNum.getText(), InputBottomSheet.InputType.ACCOUNT_NUMBER_TYPE, (kotlin.jvm.functions.Function1) new PelveLinBeneficiaryBankListener(activity), () -> kotlin.Unit.INSTANCE, 10000, 0);
    }

    public AccountNumberFieldListener(TransferForm2Binding binding, PelveLinFormActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
}
