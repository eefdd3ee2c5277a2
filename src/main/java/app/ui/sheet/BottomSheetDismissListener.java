package app.ui.sheet;

import android.view.View;

public final class BottomSheetDismissListener implements View.OnClickListener {
    public final NominalInputSheet sheet;

    public BottomSheetDismissListener(NominalInputSheet sheet) {
        this.sheet = sheet;
    }

    /**
     * Only closes the nominal input sheet.
     */
    @Override
    public final void onClick(View view) {
        this.sheet.getBottomSheet().dismiss();
    }
}
