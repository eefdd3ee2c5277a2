/*
 * Dismiss callback for the card bottom sheet. When the user closes the sheet, it marks the first
 * input (firstInput) inactive, has the activity refresh its submit button, then dismisses the
 * sheet held in bottomSheetCC.
 */
package app.createpin.validasi;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.setPinCC.CreatePinValidasiActivity;

import app.ui.binding.ThreeInputBinding;
import app.ui.sheet.AccountListBottomSheet;
import kotlin.jvm.internal.Intrinsics;

public final class CloseClickCallback implements AccountListBottomSheet.DismissListener {

    public final CreatePinValidasiActivity activity;

    public CloseClickCallback(CreatePinValidasiActivity activity) {
        this.activity = activity;
    }

    public final void onCloseClicked() {
        CreatePinValidasiActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        ThreeInputBinding binding = activity.getBinding();
        MNCNewEditText edtCcNumber = binding.firstInput;
        Intrinsics.checkNotNullExpressionValue(edtCcNumber, "binding.edtCcNumber");
        edtCcNumber.setInactive(true);
        activity.updateSubmitButton();
        // getBottomSheetCC returns the sheet that AccountSelectionListener stored, so this can
        // only run after that sheet has been shown and stored.
        activity.getBottomSheetCC().dismiss();
    }
}
