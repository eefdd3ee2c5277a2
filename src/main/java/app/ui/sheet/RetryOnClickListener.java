package app.ui.sheet;

import android.view.View;

public final class RetryOnClickListener implements View.OnClickListener {
    public final HowOpenEStatementSheet this$0;

    public RetryOnClickListener(HowOpenEStatementSheet sheet) {
        this.this$0 = sheet;
    }

    /**
     * Hands the click to the e-statement sheet's dismiss; nothing else happens here.
     */
    @Override
    public final void onClick(View view) {
        com.google.android.material.bottomsheet.BottomSheetDialogFragment sheet = this.this$0;
        sheet.dismiss();
    }
}
