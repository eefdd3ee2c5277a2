/*
 * Click handler for an ItemSelectionSheet row that routes the row's label: the catch-all option
 * calls the listener's onConfirm, and any other label goes to onItemSelected.
 */
package app.ui.sheet;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class OptionSelectClickListener2 implements View.OnClickListener {

    public final String option;
    public final ItemSelectionSheet owner;

    public OptionSelectClickListener2(String option, ItemSelectionSheet owner) {
        this.option = option;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        String option = this.option;
        ItemSelectionSheet owner = this.owner;
        Intrinsics.checkNotNullParameter(option, "$data");
        Intrinsics.checkNotNullParameter(owner, "this$0");

        // "Lainnya" is the Indonesian label for "Others"
        if (StringsKt.equals(option, "Others", true) || StringsKt.equals(option, "Lainnya", true)) {
            // The match ignores case, so "others" or "LAINNYA" also take this path, and the label
            // itself is not passed on.
            owner.getListener().onConfirm();
        } else {
            owner.getListener().onItemSelected(option);
        }
    }
}
