package app.ui.sheet;

import android.app.AlertDialog;
import android.view.View;

public final class DialogHideClickListener implements View.OnClickListener {
    public final CcPaymentSheet this$0;

    public DialogHideClickListener(CcPaymentSheet sheet) {
        this.this$0 = sheet;
    }

    /**
     * Dismisses only when the dialog exists and is showing; otherwise the click does nothing.
     */
    @Override
    public final void onClick(View view) {
        if (this.this$0.dialog != null) {
            AlertDialog alertDialog = this.this$0.dialog;
            if (alertDialog.isShowing()) {
                AlertDialog shownDialog = this.this$0.dialog;
                shownDialog.dismiss();
            }
        }
    }
}
