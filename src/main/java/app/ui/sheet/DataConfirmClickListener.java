/*
 * Click handler for a DataListBottomSheet row: it first asks the sheet to repopulate its items,
 * then reports the row's MasterDataModel to the sheet's listener through onItemSelected.
 */
package app.ui.sheet;

import android.view.View;

import api.model.MasterDataModel;

import kotlin.jvm.internal.Intrinsics;

public final class DataConfirmClickListener implements View.OnClickListener {
    public final DataListBottomSheet owner;
    /**
     * The row's model, captured when the listener is bound and passed unchanged on each click.
     */
    public final MasterDataModel data;

    public DataConfirmClickListener(DataListBottomSheet owner, MasterDataModel data) {
        this.owner = owner;
        this.data = data;
    }

    @Override
    public final void onClick(View it) {
        DataListBottomSheet owner = this.owner;
        MasterDataModel data = this.data;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(data, "$data");
        owner.populateItems();
        owner.getListener().onItemSelected(data);
    }
}
