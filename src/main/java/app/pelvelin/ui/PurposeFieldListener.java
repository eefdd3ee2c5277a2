/*
 * Opens a picker for the transaction purpose when the field is clicked, seeded with the field's
 * current text. The chosen option goes to a PelveLinPurposeListener, which gets both the binding
 * and the activity.
 */
package app.pelvelin.ui;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.transferbifast.PelveLinFormActivity;

import com.elvera.mbanking.databinding.TransferForm2Binding;

/**
 * Opens the transaction-purpose picker, seeded with the field's current text. The options come
 * from activity.beneficiaryBanks, and the chosen value goes to PelveLinPurposeListener.
 */
public final class PurposeFieldListener implements MNCNewEditText.OnEditTextClickListener {
    public final TransferForm2Binding binding;
    public final PelveLinFormActivity activity;

    @Override
    public final void onClick(View view) {
        // The option list passed here is activity.bankList. The final argument is a drawable
        // resource, R.drawable.ic_check_passcode_done, and the dismiss callback only returns Unit.
        binding.edtTransactionPurpose.showOptionSheet(activity.getString(R.string.transaction_purpose), activity.getString(R.string.please_choose_transaction_purpose), binding.edtTransactionPurpose.getText(), activity.bankList, (kotlin.jvm.functions.Function1) new PelveLinPurposeListener(binding, activity), () -> kotlin.Unit.INSTANCE, R.drawable.ic_check_passcode_done);
    }

    public PurposeFieldListener(TransferForm2Binding binding, PelveLinFormActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }
}
