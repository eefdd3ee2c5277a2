package app.ui.sheet;

import android.view.View;

public final class HideOnClickListener implements View.OnClickListener {
    public final CreditLimitConfirmSheet this$0;

    public HideOnClickListener(CreditLimitConfirmSheet sheet) {
        this.this$0 = sheet;
    }

    /**
     * Closes the confirm sheet without calling the confirmation listener.
     */
    @Override
    public final void onClick(View view) {
        this.this$0.getBottomSheet().dismiss();
    }
}
