package app.onboarding;

import com.elvera.mbanking.view.onboarding.CreateAccountNewActivity;

import app.ui.sheet.ConfirmationBottomSheet;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fill action for a ConfirmationBottomSheet. It holds the sheet itself rather than an activity and
 * dismisses it.
 */
public final class BottomSheetConfirmListener implements ConfirmationBottomSheet.FillListener {
    public final ConfirmationBottomSheet sheet;

    public BottomSheetConfirmListener(ConfirmationBottomSheet confirmationBottomSheet) {
        this.sheet = confirmationBottomSheet;
    }

    @Override
    public final void onFill() {
        ConfirmationBottomSheet confirmationBottomSheet = this.sheet;
        Intrinsics.checkNotNullParameter(confirmationBottomSheet, "$bottomSheetConfirmation");
        confirmationBottomSheet.dismiss();
    }
}
