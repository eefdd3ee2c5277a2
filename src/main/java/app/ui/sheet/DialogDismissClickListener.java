package app.ui.sheet;

import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final InfoBottomSheet this$0;

    public DialogDismissClickListener(InfoBottomSheet sheet) {
        this.this$0 = sheet;
    }

    /**
     * Only closes the info sheet.
     */
    @Override
    public final void onClick(View view) {
        this.this$0.getBottomSheet().dismiss();
    }
}
