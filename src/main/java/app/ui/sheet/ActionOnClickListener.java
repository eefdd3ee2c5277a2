package app.ui.sheet;

import android.view.View;

public final class ActionOnClickListener implements View.OnClickListener {
    public final HowOpenValraNexSheet sheet;

    public ActionOnClickListener(HowOpenValraNexSheet sheet) {
        this.sheet = sheet;
    }

    /**
     * Dismisses the debit e-statement sheet; nothing else happens.
     */
    @Override
    public final void onClick(View view) {
        this.sheet.dismiss();
    }
}
