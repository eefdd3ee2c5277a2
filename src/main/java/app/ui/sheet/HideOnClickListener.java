package app.ui.sheet;

import android.view.View;

public final class HideOnClickListener implements View.OnClickListener {
    public final CreditLimitConfirmSheet sheet;

    public HideOnClickListener(CreditLimitConfirmSheet sheet) {
        this.sheet = sheet;
    }

    /**
     * Closes the confirm sheet without calling the confirmation listener.
     */
    @Override
    public final void onClick(View view) {
        this.sheet.getBottomSheet().dismiss();
    }
}
