package app.ui.sheet;

import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final InfoBottomSheet sheet;

    public DialogDismissClickListener(InfoBottomSheet sheet) {
        this.sheet = sheet;
    }

    /**
     * Only closes the info sheet.
     */
    @Override
    public final void onClick(View view) {
        this.sheet.getBottomSheet().dismiss();
    }
}
