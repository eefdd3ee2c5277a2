/*
 * Keeps a CheckBoxSheet's list of checked items in step with one checkbox, and enables the sheet's
 * button only while at least one item is checked.
 */
package app.ui.sheet;

import android.widget.CompoundButton;

import java.util.ArrayList;

import com.elvera.mbanking.databinding.DetailRow2Binding;

public final class CheckedItemListener implements CompoundButton.OnCheckedChangeListener {
    public final CheckBoxSheet owner;
    public final String item;

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        CheckBoxSheet owner = this.owner;
        String item = this.item;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "item");
        ArrayList<String> arrayList = owner.checkedItems;
        if (isChecked) {
            arrayList.add(item);
        } else {
            // ArrayList.remove(Object) drops only the first equal entry, so one uncheck removes
            // one copy of the item.
            arrayList.remove(item);
        }
        ((DetailRow2Binding) owner.getBinding()).button.setEnabled(!owner.checkedItems.isEmpty());
    }

    public CheckedItemListener(CheckBoxSheet owner, String item) {
        this.owner = owner;
        this.item = item;
    }
}
