package app.ui.sheet;

import android.view.View;

public final class BottomSheetDismissListener implements View.OnClickListener {
    public final NominalInputSheet this$0;

    public BottomSheetDismissListener(NominalInputSheet sheet) {
        this.this$0 = sheet;
    }

    /**
     * Only closes the nominal input sheet.
     */
    @Override
    public final void onClick(View view) {
        this.this$0.getBottomSheet().dismiss();
    }
}
