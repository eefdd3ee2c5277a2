/*
 * Connects the outline button of a ConfirmationBottomSheet to CreateAccountNewActivity. Its only
 * state is the activity it acts on.
 */
package app.onboarding;

import com.elvera.mbanking.view.onboarding.CreateAccountNewActivity;

import app.ui.sheet.ConfirmationBottomSheet;

import kotlin.jvm.internal.Intrinsics;

/**
 * Outline action of the confirmation sheet on CreateAccountNewActivity. It finishes the
 * activity.
 */
public final class CreateAccountDialogListener implements ConfirmationBottomSheet.OutlineListener {
    public final CreateAccountNewActivity activity;

    public CreateAccountDialogListener(CreateAccountNewActivity createAccountNewActivity) {
        this.activity = createAccountNewActivity;
    }

    @Override
    public final void onOutline() {
        CreateAccountNewActivity createAccountNewActivity = this.activity;
        // The activity captured at construction must be non-null, or this check throws before
        // finish runs.
        Intrinsics.checkNotNullParameter(createAccountNewActivity, "this$0");
        createAccountNewActivity.finish();
    }
}
