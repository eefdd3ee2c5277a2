package app.ui.sheet;

import android.app.AlertDialog;
import android.view.View;

public final class DialogHideClickListener implements View.OnClickListener {
    public final CcPaymentSheet sheet;

    public DialogHideClickListener(CcPaymentSheet sheet) {
        this.sheet = sheet;
    }

    /**
     * Dismisses only when the dialog exists and is showing; otherwise the click does nothing.
     */
    @Override
    public final void onClick(View view) {
        if (this.sheet.dialog != null) {
            AlertDialog alertDialog = this.sheet.dialog;
            if (alertDialog.isShowing()) {
                AlertDialog shownDialog = this.sheet.dialog;
                shownDialog.dismiss();
            }
        }
    }
}
