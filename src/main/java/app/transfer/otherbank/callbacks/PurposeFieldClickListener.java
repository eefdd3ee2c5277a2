/*
 * Responds to a click on the transaction purpose field of the other-bank transfer form. If the
 * activity's purpose list is empty, it sets the amount-error flag and puts a converted language
 * code into the view model, then returns without opening anything. Otherwise it opens the field's
 * option sheet with a localized title and hint, the field's current text, the purpose list and a
 * TransactionPurposeItemSelected callback. An empty list therefore never opens the sheet on that
 * click.
 */
package app.transfer.otherbank.callbacks;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.mvvm.presentation.transferOtherBank.view.TransferOtherBankFormActivity;

import java.util.Objects;

import transfer.otherbank.viewmodel.TransferOtherBankViewModel;
import com.elvera.mbanking.databinding.ActivityTransferAntarBankFormBinding;
import app.util2.AppUtilsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PurposeFieldClickListener implements MNCNewEditText.EditTextClickCallback {
    public final TransferOtherBankFormActivity activity;
    public final ActivityTransferAntarBankFormBinding binding;

    public PurposeFieldClickListener(
            TransferOtherBankFormActivity activity,
            ActivityTransferAntarBankFormBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        TransferOtherBankFormActivity activity = this.activity;
        ActivityTransferAntarBankFormBinding binding = this.binding;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        if (activity.getPurposeList().isEmpty()) {
            // No purposes loaded yet: request them for the current language
            activity.setAmountErrorShown(true);

            TransferOtherBankViewModel viewModel = activity.getViewModel();
            String languageCode = activity.getLanguageCode();

            Intrinsics.checkNotNullExpressionValue(languageCode, "languageCode");

            // The view model receives the result of AppUtilsKt.toggleLanguageCode applied to the
            // activity's code, not the activity's code unchanged.
            String requestedCode = AppUtilsKt.toggleLanguageCode(languageCode);
            Objects.requireNonNull(viewModel);
            Intrinsics.checkNotNullParameter(requestedCode, "languageCode");
            // Returning right after setting the code keeps the option sheet closed while the
            // purpose list is still empty.
            viewModel.setLanguageCode(requestedCode);
            return;
        }

        // The local named postalInput is the edtTransactionPurpose field, the same view whose text
        // is passed as the current selection.
        MNCNewEditText postalInput = binding.edtTransactionPurpose;
        Intrinsics.checkNotNullExpressionValue(postalInput, "edtTransactionPurpose");
        String string = activity.getString(R.string.transaction_purpose);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.transaction_purpose)");
        String string2 = activity.getString(R.string.please_choose_transaction_purpose);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.pleas…oose_transaction_purpose)");
        // The lambda returning kotlin.Unit.INSTANCE gives the sheet a callback with no effect. The
        // drawable resource is passed as the last argument.
        postalInput.showOptionSheet(string, string2,
                binding.edtTransactionPurpose.getText(), activity.getPurposeList(),
                (kotlin.jvm.functions.Function1) new TransactionPurposeItemSelected(binding, activity),
                () -> kotlin.Unit.INSTANCE, R.drawable.ic_check_passcode_done);
    }

}
