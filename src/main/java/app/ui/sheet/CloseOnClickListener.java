package app.ui.sheet;

import android.view.View;

public final class CloseOnClickListener implements View.OnClickListener {
    public final FavoriteOnUsSheet sheet;

    public CloseOnClickListener(FavoriteOnUsSheet sheet) {
        this.sheet = sheet;
    }

    /**
     * Closes the favorites sheet without touching the search text or list.
     */
    @Override
    public final void onClick(View view) {
        this.sheet.getBottomSheet().dismiss();
    }
}
