package app.ui.sheet;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class OptionSelectClickListener implements View.OnClickListener {
    public final CheckBoxSheet this$0;

    public OptionSelectClickListener(CheckBoxSheet sheet) {
        this.this$0 = sheet;
    }

    @Override
    public final void onClick(View view) {
        // The sheet closes before checkedItems are reported, and it closes even when no callback
        // is set.
        this.this$0.getBottomSheet().dismiss();
        CheckBoxSheet.CheckedItemsListener checkedItemsListener = this.this$0.getListener();
        if (checkedItemsListener != null) {
            checkedItemsListener.onItemsChecked(this.this$0.checkedItems);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("onItemClickCallback");
            throw null;
        }
    }
}
