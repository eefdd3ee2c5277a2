package app.ui.sheet;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements View.OnClickListener {
    public final CreditLimitConfirmSheet sheet;

    public ButtonClickListener(CreditLimitConfirmSheet sheet) {
        this.sheet = sheet;
    }

    /**
     * The confirmation runs before the sheet closes; with onButtonClickListener unset the click
     * never returns normally and the sheet stays open.
     */
    @Override
    public final void onClick(View view) {
        CreditLimitConfirmSheet.ConfirmationListener confirmationListener = this.sheet.getListener();
        if (confirmationListener != null) {
            confirmationListener.onConfirm();
            this.sheet.getBottomSheet().dismiss();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onButtonClickListener");
        throw null;
    }
}
