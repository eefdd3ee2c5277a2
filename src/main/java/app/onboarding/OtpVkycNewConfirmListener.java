package app.onboarding;

import com.elvera.mbanking.view.onboarding.OTPVKYCNewActivity;

import app.ui.sheet.ConfirmationBottomSheet;

import kotlin.jvm.internal.Intrinsics;

/**
 * Fill action for the cancel sheet built in OtpVkycNewCancelListener. It dismisses the same
 * sheet instance that was shown.
 */
public final class OtpVkycNewConfirmListener implements ConfirmationBottomSheet.FillListener {
    public final ConfirmationBottomSheet sheet;

    public OtpVkycNewConfirmListener(ConfirmationBottomSheet confirmationBottomSheet) {
        this.sheet = confirmationBottomSheet;
    }

    @Override
    public final void onFill() {
        ConfirmationBottomSheet confirmationBottomSheet = this.sheet;
        Intrinsics.checkNotNullParameter(confirmationBottomSheet, "$bottomSheetConfirmation");
        confirmationBottomSheet.dismiss();
    }
}
