package app.ui.sheet;

import android.view.View;

public final class DismissOnClickListener implements View.OnClickListener {
    public final ResidentStatusSheet sheet;

    public DismissOnClickListener(ResidentStatusSheet sheet) {
        this.sheet = sheet;
    }

    /**
     * Only closes the resident status sheet; no selection is reported.
     */
    @Override
    public final void onClick(View view) {
        this.sheet.getBottomSheet().dismiss();
    }
}
