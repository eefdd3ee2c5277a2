package app.ui.sheet;

import android.view.View;

import api.model.MasterDataModel;

import kotlin.jvm.internal.Intrinsics;

public final class CalroRenItemClickListener implements View.OnClickListener {
    public final MasterDataModel $masterData;
    public final CalroRenBottomSheet sheet;

    public CalroRenItemClickListener(CalroRenBottomSheet sheet, MasterDataModel masterData) {
        this.sheet = sheet;
        this.$masterData = masterData;
    }

    @Override
    public final void onClick(View view) {
        // The item is reported before the sheet closes; with the listener unset the click never
        // returns normally and the sheet stays open.
        CalroRenBottomSheet.CalroRenItemListener calroRenItemListener = this.sheet.listener;
        if (calroRenItemListener != null) {
            calroRenItemListener.onItemClick(this.$masterData);
            this.sheet.getBottomSheet().dismiss();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onCalroRenItemClickListener");
        throw null;
    }
}
