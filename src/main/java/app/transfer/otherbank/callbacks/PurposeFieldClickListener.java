package app.transfer.otherbank.callbacks;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.mvvm.presentation.transferOtherBank.view.TransferOtherBankFormActivity;

import java.util.Objects;

import transfer.otherbank.viewmodel.TransferOtherBankViewModel;
import app.ui.binding.RegistrationFormBinding2;
import app.util2.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the transaction purpose picker, or, when the activity holds no purposes yet, asks the view
 * model for them instead.
 */
public final class PurposeFieldClickListener implements MNCNewEditText.EditTextClickCallback {
    public final TransferOtherBankFormActivity activity;
    public final RegistrationFormBinding2 binding;

    public PurposeFieldClickListener(
            TransferOtherBankFormActivity activity,
            RegistrationFormBinding2 binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        TransferOtherBankFormActivity activity = this.activity;
        RegistrationFormBinding2 binding = this.binding;

        int REQUEST_CODE_DEFAULT = TransferOtherBankFormActivity.REQUEST_CODE_DEFAULT;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        // An empty list means nothing is loaded yet, so this click shows no picker.
        if (activity.accounts.isEmpty()) {
            // No purposes loaded yet: request them for the current language
            activity.amountErrorShown = true;

            TransferOtherBankViewModel viewModel = activity.getViewModel();
            String languageCode = activity.languageCode;

            Intrinsics.checkNotNullExpressionValue(languageCode, "languageCode");

            // The view model receives the toggled code, not languageCode as stored on the
            // activity.
            String requestedCode = AppUtilsKt.toggleLanguageCode(languageCode);
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(requestedCode, "languageCode");
            // Posting the code is the only work on this path; the method returns without opening
            // the picker.
            viewModel.transactionPurposeRequest.setValue(requestedCode);
            return;
        }

        MNCNewEditText postalInput = binding.postalInput;
        Intrinsics.checkNotNullExpressionValue(postalInput, "edtTransactionPurpose");
        String string = activity.getString(R.string.transaction_purpose);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.transaction_purpose)");
        String string2 = activity.getString(R.string.please_choose_transaction_purpose);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.pleas…oose_transaction_purpose)");
        // The field's current text and the loaded list go to the picker, and a chosen item is
        // handled by TransactionPurposeItemSelected.
        MNCNewEditText.showOptionPicker(postalInput, string, string2,
                binding.postalInput.getText(), activity.accounts,
                new TransactionPurposeItemSelected(binding, activity), null, 0, 96);
    }

}
