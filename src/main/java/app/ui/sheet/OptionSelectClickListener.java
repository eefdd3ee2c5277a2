package app.ui.sheet;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class OptionSelectClickListener implements View.OnClickListener {
    public final CheckBoxSheet sheet;

    public OptionSelectClickListener(CheckBoxSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        // The sheet closes before checkedItems are reported, and it closes even when no callback
        // is set.
        this.sheet.getBottomSheet().dismiss();
        CheckBoxSheet.CheckedItemsListener checkedItemsListener = this.sheet.getListener();
        if (checkedItemsListener != null) {
            checkedItemsListener.onItemsChecked(this.sheet.checkedItems);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("onItemClickCallback");
            throw null;
        }
    }
}
