package app.onboarding;

import com.elvera.mbanking.view.onboarding.CreateAccountNewActivity;

import app.ui.sheet.ConfirmationBottomSheet;

import kotlin.jvm.internal.Intrinsics;

/**
 * Outline action of the confirmation sheet on CreateAccountNewActivity. It hands the activity to
 * m.g.a.c.b.b.u1.
 */
public final class CreateAccountDialogListener implements ConfirmationBottomSheet.OutlineListener {
    public final CreateAccountNewActivity activity;

    public CreateAccountDialogListener(CreateAccountNewActivity createAccountNewActivity) {
        this.activity = createAccountNewActivity;
    }

    @Override
    public final void onOutline() {
        CreateAccountNewActivity createAccountNewActivity = this.activity;
        int i = CreateAccountNewActivity.INITIAL_PROGRESS;
        Intrinsics.checkNotNullParameter(createAccountNewActivity, "this$0");
        createAccountNewActivity.finish();
    }
}
