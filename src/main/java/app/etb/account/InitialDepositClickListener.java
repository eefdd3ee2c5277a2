/*
 * Click callback for the initial deposit field of the form. It opens the field's input sheet for a
 * nominal amount, prefilled with the field's current text. The sheet's hint gives the minimum by
 * appending the activity's minAmount, formatted by AppHelper.formatIdr, to the min_top_up_amount
 * text. Two callback objects built from the same binding and activity go to the sheet along with
 * the amount settings.
 */
package app.etb.account;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.etb.ETBFormActivity;

import com.elvera.mbanking.databinding.ActivityApplyEtbFormBinding;
import app.ui.sheet.InputBottomSheet;
import app.util3.AppHelper;

import kotlin.jvm.internal.Intrinsics;

public final class InitialDepositClickListener implements MNCNewEditText.EditTextClickCallback {
    public final ActivityApplyEtbFormBinding binding;
    public final ETBFormActivity activity;

    @Override // com.elvera.mbanking.customview.MNCNewEditText.EditTextClickCallback
    public final void onClick(View view) {
        ActivityApplyEtbFormBinding relativeEditTextBinding = this.binding;
        final ETBFormActivity eTBFormActivity = this.activity;
        Intrinsics.checkNotNullParameter(relativeEditTextBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(eTBFormActivity, "this$0");
        MNCNewEditText mNCNewEditText = relativeEditTextBinding.edtInitialNominal;
        Intrinsics.checkNotNullExpressionValue(mNCNewEditText, "edtInitialNominal");
        String string = eTBFormActivity.getString(R.string.initial_deposit_amount);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.initial_deposit_amount)");
        String string2 = eTBFormActivity.getString(R.string.min_top_up_amount);
        // minAmount is read when the field is clicked, so a minimum changed after setup shows in
        // the next sheet opened. String.valueOf gives formatIdr its text form.
        String sb = string2 + AppHelper.formatIdr(String.valueOf(eTBFormActivity.minAmount));
        // The sheet is prefilled with this text, so reopening it starts from what the field shows
        // now.
        String text = relativeEditTextBinding.edtInitialNominal.getText();
        InputBottomSheet.InputType inputType = InputBottomSheet.InputType.NOMINAL_TYPE;
        final kotlin.jvm.functions.Function1 populateData = new PurposeNominalHandler(relativeEditTextBinding, eTBFormActivity);
        final FormLockAction validation = new FormLockAction(relativeEditTextBinding, eTBFormActivity);
        // The sheet takes any amount; the form's button stays off below minAmount (updateButtonState).
        mNCNewEditText.showInputSheet(string, sb, text, inputType, populateData, validation, 10000, 0);
    }

    public InitialDepositClickListener(ActivityApplyEtbFormBinding relativeEditTextBinding, ETBFormActivity eTBFormActivity) {
        this.binding = relativeEditTextBinding;
        this.activity = eTBFormActivity;
    }
}
