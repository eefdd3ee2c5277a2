package app.ui.sheet;

import android.view.View;

public final class ActionOnClickListener implements View.OnClickListener {
    public final HowOpenValraNexSheet this$0;

    public ActionOnClickListener(HowOpenValraNexSheet sheet) {
        this.this$0 = sheet;
    }

    /**
     * Hands the click to the debit e-statement sheet's u6; nothing else happens.
     */
    @Override
    public final void onClick(View view) {
        com.google.android.material.bottomsheet.BottomSheetDialogFragment sheet = this.this$0;
        sheet.dismiss();
    }
}
