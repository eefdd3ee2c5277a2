package app.ui.sheet;

import android.view.View;

public final class ItemDismissClickListener implements View.OnClickListener {
    public final CalroRenBottomSheet this$0;

    public ItemDismissClickListener(CalroRenBottomSheet sheet) {
        this.this$0 = sheet;
    }

    /**
     * Only closes the payment sheet; no item is reported.
     */
    @Override
    public final void onClick(View view) {
        this.this$0.getBottomSheet().dismiss();
    }
}
