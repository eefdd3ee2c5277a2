package app.ui.sheet;

import android.view.View;

public final class SubmitClickListener implements View.OnClickListener {
    public final CardListSheet this$0;

    public SubmitClickListener(CardListSheet sheet) {
        this.this$0 = sheet;
    }

    /**
     * Hands the click to the sheet's u6; nothing else is read or changed.
     */
    @Override
    public final void onClick(View view) {
        com.google.android.material.bottomsheet.BottomSheetDialogFragment sheet = this.this$0;
        sheet.dismiss();
    }
}
