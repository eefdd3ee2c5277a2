/*
 * Confirmation-sheet fill listener for the card settings screen; confirming the sheet makes the
 * activity show its passcode prompt.
 */
package app.debit.card.listeners;

import com.elvera.mbanking.mvvm.presentation.debit.view.DebitCardSettingActivity;

import kotlin.jvm.internal.Intrinsics;

import app.ui.sheet.ConfirmationBottomSheet.FillListener;

public final class SettingResetListener implements FillListener {
    public final DebitCardSettingActivity activity;

    public SettingResetListener(DebitCardSettingActivity debitCardSettingActivity) {
        this.activity = debitCardSettingActivity;
    }

    @Override
    public final void onFill() {
        DebitCardSettingActivity debitCardSettingActivity = this.activity;
        Intrinsics.checkNotNullParameter(debitCardSettingActivity, "this$0");
        // The static helper receives the activity explicitly, so the prompt only appears after the
        // user confirms.
        DebitCardSettingActivity.showPasscodePrompt(debitCardSettingActivity);
    }
}
