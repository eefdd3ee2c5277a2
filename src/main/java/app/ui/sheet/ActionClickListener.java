package app.ui.sheet;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final CardHolderBottomSheet this$0;

    public ActionClickListener(CardHolderBottomSheet sheet) {
        this.this$0 = sheet;
    }

    @Override
    public final void onClick(View view) {
        com.google.android.material.bottomsheet.BottomSheetDialogFragment sheet = this.this$0;
        sheet.dismiss();
    }
}
