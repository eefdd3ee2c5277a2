package app.ui.sheet;

import android.view.View;

public final class ItemDismissClickListener implements View.OnClickListener {
    public final CalroRenBottomSheet sheet;

    public ItemDismissClickListener(CalroRenBottomSheet sheet) {
        this.sheet = sheet;
    }

    /**
     * Only closes the payment sheet; no item is reported.
     */
    @Override
    public final void onClick(View view) {
        this.sheet.getBottomSheet().dismiss();
    }
}
