package app.ui.sheet;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final CardHolderBottomSheet sheet;

    public ActionClickListener(CardHolderBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        this.sheet.dismiss();
    }
}
