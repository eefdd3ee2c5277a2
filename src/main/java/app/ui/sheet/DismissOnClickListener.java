package app.ui.sheet;

import android.view.View;

public final class DismissOnClickListener implements View.OnClickListener {
    public final ResidentStatusSheet this$0;

    public DismissOnClickListener(ResidentStatusSheet sheet) {
        this.this$0 = sheet;
    }

    /**
     * Only closes the resident status sheet; no selection is reported.
     */
    @Override
    public final void onClick(View view) {
        this.this$0.getBottomSheet().dismiss();
    }
}
