package app.onboarding;

import com.elvera.mbanking.view.onboarding.CreateAccountNewActivity;

import app.ui.sheet.ConfirmationBottomSheet;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fill action for a ConfirmationBottomSheet. It holds the sheet itself rather than an activity and
 * calls u6 on it.
 */
public final class BottomSheetConfirmListener implements ConfirmationBottomSheet.FillListener {
    public final ConfirmationBottomSheet sheet;

    public BottomSheetConfirmListener(ConfirmationBottomSheet confirmationBottomSheet) {
        this.sheet = confirmationBottomSheet;
    }

    @Override
    public final void onFill() {
        ConfirmationBottomSheet confirmationBottomSheet = this.sheet;
        int i = CreateAccountNewActivity.INITIAL_PROGRESS;
        Intrinsics.checkNotNullParameter(confirmationBottomSheet, "$bottomSheetConfirmation");
        confirmationBottomSheet.dismiss();
    }
}
