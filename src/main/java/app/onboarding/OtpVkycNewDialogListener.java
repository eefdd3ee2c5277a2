/*
 * Links the outline button of the cancel sheet to OTPVKYCNewActivity. Its only state is that
 * activity, captured when OtpVkycNewCancelListener wires the sheet.
 */
package app.onboarding;

import com.elvera.mbanking.view.onboarding.OTPVKYCNewActivity;

import app.ui.sheet.ConfirmationBottomSheet;

import kotlin.jvm.internal.Intrinsics;

/**
 * Outline action of the cancel sheet from OtpVkycNewCancelListener. It finishes the
 * activity.
 */
public final class OtpVkycNewDialogListener implements ConfirmationBottomSheet.OutlineListener {
    public final OTPVKYCNewActivity activity;

    public OtpVkycNewDialogListener(OTPVKYCNewActivity oTPVKYCNewActivity) {
        this.activity = oTPVKYCNewActivity;
    }

    @Override
    public final void onOutline() {
        OTPVKYCNewActivity oTPVKYCNewActivity = this.activity;
        // A null activity throws here before finish is reached.
        Intrinsics.checkNotNullParameter(oTPVKYCNewActivity, "this$0");
        oTPVKYCNewActivity.finish();
    }
}
