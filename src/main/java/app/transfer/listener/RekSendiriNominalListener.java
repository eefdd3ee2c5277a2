/*
 * Opens the amount input sheet for the third field of the Sendiri transfer form, starting from
 * that field's text. The entered amount goes to SendiriNominalFilledAction, which is bound to the
 * activity. The dismiss callback only returns Unit.
 */
package app.transfer.listener;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.transferNew.view.TransferRekSendiriFormActivity;

import app.ui.binding.FormWithAreaBinding;
import app.ui.sheet.InputBottomSheet;
import kotlin.jvm.internal.Intrinsics;

public final class RekSendiriNominalListener implements MNCNewEditText.OnEditTextClickListener {
    public final FormWithAreaBinding binding;
    public final TransferRekSendiriFormActivity activity;

    public RekSendiriNominalListener(FormWithAreaBinding binding, TransferRekSendiriFormActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        FormWithAreaBinding binding = this.binding;
        TransferRekSendiriFormActivity activity = this.activity;
        // Both captured references are null-checked before any view is accessed.
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // thirdInput serves as the amount field: it opens the sheet and supplies its starting
        // text.
        MNCNewEditText thirdInput = binding.thirdInput;
        Intrinsics.checkNotNullExpressionValue(thirdInput, "edtTransferNominal");
        // This form uses the same title and hint resources as the MNC form's amount sheet, so both
        // forms show the same wording.
        String string = activity.getString(R.string.nominal_transfer);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.nominal_transfer)");
        String string2 = activity.getString(R.string.input_the_transfer_amount_min);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.input_the_transfer_amount_min)");
        // mask 224: the last three arguments take their default values
        thirdInput.showInputSheet(string, string2, binding.thirdInput.getText(), InputBottomSheet.InputType.NOMINAL_TYPE, (kotlin.jvm.functions.Function1) new SendiriNominalFilledAction(activity), () -> kotlin.Unit.INSTANCE, 10000, 0);
    }
}
