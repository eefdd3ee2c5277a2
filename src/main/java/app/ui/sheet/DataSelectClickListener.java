/*
 * Click handler for a SelectionBottomSheet row that forwards the row's MasterDataModel to the
 * sheet listener's onOptionSelected; the sheet is neither refreshed nor dismissed here.
 */
package app.ui.sheet;

import android.view.View;

import api.model.MasterDataModel;

import kotlin.jvm.internal.Intrinsics;

public final class DataSelectClickListener implements View.OnClickListener {
    public final SelectionBottomSheet owner;
    public final MasterDataModel data;

    public DataSelectClickListener(SelectionBottomSheet owner, MasterDataModel data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(View it) {
        SelectionBottomSheet owner = this.owner;
        MasterDataModel data = this.data;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(data, "$data");
        owner.getListener().onOptionSelected(data);
    }
}
