package app.etb.account;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.etb.ETBFormActivity;

import app.ui.binding.RelativeEditTextBinding;
import app.ui.sheet.InputBottomSheet;
import app.util3.AppHelper;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens the input sheet for the initial deposit amount on secondEditText. Its hint and minimum
 * both come from the activity's minAmount.
 */
public final class InitialDepositClickListener implements MNCNewEditText.EditTextClickCallback {
    public final RelativeEditTextBinding binding;
    public final ETBFormActivity activity;

    @Override // com.elvera.mbanking.customview.MNCNewEditText.EditTextClickCallback
    public final void onClick(View view) {
        RelativeEditTextBinding relativeEditTextBinding = this.binding;
        final ETBFormActivity eTBFormActivity = this.activity;
        int i = ETBFormActivity.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(relativeEditTextBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(eTBFormActivity, "this$0");
        MNCNewEditText mNCNewEditText = relativeEditTextBinding.secondEditText;
        Intrinsics.checkNotNullExpressionValue(mNCNewEditText, "edtInitialNominal");
        String string = eTBFormActivity.getString(R.string.initial_deposit_amount);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.initial_deposit_amount)");
        String string2 = eTBFormActivity.getString(R.string.min_top_up_amount);
        // The hint is the min-top-up label followed by formatIdr of minAmount. For example,
        // minAmount 50000 gives the label plus formatIdr("50000").
        String sb = string2 + AppHelper.formatIdr(String.valueOf(eTBFormActivity.minAmount));
        // The field's current text is passed to the sheet along with the title and hint.
        String text = relativeEditTextBinding.secondEditText.getText();
        InputBottomSheet.InputType inputType = InputBottomSheet.InputType.NOMINAL_TYPE;
        // Both callbacks receive the same binding and activity as this listener.
        final PopulateNominalCallback populateData = new PopulateNominalCallback(relativeEditTextBinding, eTBFormActivity);
        final ValidateNominalCallback validation = new ValidateNominalCallback(relativeEditTextBinding, eTBFormActivity);
        // minAmount is read again here as the sheet's minimum. It matches the hint only while
        // minAmount stays unchanged between the two reads.
        final long j = eTBFormActivity.minAmount;
        MNCNewEditText.openInputSheet(mNCNewEditText, string, sb, text, inputType, populateData, validation, j, 0, 128);
    }

    public InitialDepositClickListener(RelativeEditTextBinding relativeEditTextBinding, ETBFormActivity eTBFormActivity) {
        this.binding = relativeEditTextBinding;
        this.activity = eTBFormActivity;
    }
}
