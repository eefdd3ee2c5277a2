package app.ui.sheet;

import android.view.View;

public final class ActionClickListener implements View.OnClickListener {
    public final CardHolderBottomSheet this$0;

    public ActionClickListener(CardHolderBottomSheet sheet) {
        this.this$0 = sheet;
    }

    @Override
    public final void onClick(View view) {
        m.g.a.c.h.e sheet = this.this$0;
        sheet.u6();
    }
}
