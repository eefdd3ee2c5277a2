package app.ui.sheet;

import android.view.View;

public final class CloseOnClickListener implements View.OnClickListener {
    public final FavoriteOnUsSheet this$0;

    public CloseOnClickListener(FavoriteOnUsSheet sheet) {
        this.this$0 = sheet;
    }

    /**
     * Closes the favorites sheet without touching the search text or list.
     */
    @Override
    public final void onClick(View view) {
        this.this$0.getBottomSheet().dismiss();
    }
}
