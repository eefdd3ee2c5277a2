package app.ui.sheet;

import android.view.View;

import api.model.MasterDataModel;

import kotlin.jvm.internal.Intrinsics;

public final class CalroRenItemClickListener implements View.OnClickListener {
    public final MasterDataModel $masterData;
    public final CalroRenBottomSheet this$0;

    public CalroRenItemClickListener(CalroRenBottomSheet sheet, MasterDataModel masterData) {
        this.this$0 = sheet;
        this.$masterData = masterData;
    }

    @Override
    public final void onClick(View view) {
        // The item is reported before the sheet closes; with the listener unset the click never
        // returns normally and the sheet stays open.
        CalroRenBottomSheet.CalroRenItemListener calroRenItemListener = this.this$0.listener;
        if (calroRenItemListener != null) {
            calroRenItemListener.onItemClick(this.$masterData);
            this.this$0.getBottomSheet().dismiss();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onCalroRenItemClickListener");
        throw null;
    }
}
