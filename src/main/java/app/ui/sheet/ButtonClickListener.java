package app.ui.sheet;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements View.OnClickListener {
    public final CreditLimitConfirmSheet this$0;

    public ButtonClickListener(CreditLimitConfirmSheet sheet) {
        this.this$0 = sheet;
    }

    /**
     * The confirmation runs before the sheet closes; with onButtonClickListener unset the click
     * never returns normally and the sheet stays open.
     */
    @Override
    public final void onClick(View view) {
        CreditLimitConfirmSheet.ConfirmationListener confirmationListener = this.this$0.getListener();
        if (confirmationListener != null) {
            confirmationListener.onConfirm();
            this.this$0.getBottomSheet().dismiss();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onButtonClickListener");
        throw null;
    }
}
