/*
 * Opens an amount input sheet when the transfer amount field of the MNC transfer form is tapped.
 * The sheet uses the nominal input type and starts from the field's current text. It sends the
 * entered amount to MncNominalFilledAction for the same activity, and its dismiss callback only
 * returns Unit.
 */
package app.transfer.listener;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.transferNew.view.TransferRekMNCFormActivity;

import com.elvera.mbanking.databinding.ActivityTransferRekMncFormBinding;
import app.ui.sheet.InputBottomSheet;
import kotlin.jvm.internal.Intrinsics;

public final class NominalInputListener implements MNCNewEditText.OnEditTextClickListener {
    public final ActivityTransferRekMncFormBinding binding;
    public final TransferRekMNCFormActivity activity;

    public NominalInputListener(ActivityTransferRekMncFormBinding binding, TransferRekMNCFormActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityTransferRekMncFormBinding binding = this.binding;
        TransferRekMNCFormActivity activity = this.activity;
        // The captured binding and activity are null-checked before any view is touched, so a
        // missing one fails here with its captured name.
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The amount field both owns the sheet and provides its starting text.
        MNCNewEditText thirdInput = binding.edtTransferNominal;
        Intrinsics.checkNotNullExpressionValue(thirdInput, "edtTransferNominal");
        // The title and the hint come from string resources looked up through the activity.
        String string = activity.getString(R.string.nominal_transfer);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.nominal_transfer)");
        String string2 = activity.getString(R.string.input_the_transfer_amount_min);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.input_the_transfer_amount_min)");
        // mask 224: the last three arguments take their default values
        thirdInput.showInputSheet(string, string2, binding.edtTransferNominal.getText(), InputBottomSheet.InputType.NOMINAL_TYPE, (kotlin.jvm.functions.Function1) new MncNominalFilledAction(activity), () -> kotlin.Unit.INSTANCE, 10000, 0);
    }
}
