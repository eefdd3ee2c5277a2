package app.ui.sheet;

import android.view.View;

public final class SubmitClickListener implements View.OnClickListener {
    public final CardListSheet sheet;

    public SubmitClickListener(CardListSheet sheet) {
        this.sheet = sheet;
    }

    /**
     * Dismisses the sheet; nothing else is read or changed.
     */
    @Override
    public final void onClick(View view) {
        this.sheet.dismiss();
    }
}
