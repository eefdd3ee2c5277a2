package app.ui.sheet;

import android.view.View;

import app.ui.binding.BankSelectionResult;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reports the secondary option's label text as the chosen status, then closes the sheet.
 */
public final class SecondaryItemClickListener implements View.OnClickListener {
    public final BankSelectionResult $this_with;
    public final ResidentStatusSheet this$0;

    public SecondaryItemClickListener(ResidentStatusSheet sheet, BankSelectionResult binding) {
        this.this$0 = sheet;
        this.$this_with = binding;
    }

    @Override
    public final void onClick(View it) {
        // onItemClickCallback must be set before a click; without it the click never returns
        // normally and dismiss is not reached.
        ResidentStatusSheet.OnStatusSelectedListener onStatusSelectedListener = this.this$0.getStatusListener();
        if (onStatusSelectedListener != null) {
            onStatusSelectedListener.onStatusSelected(this.$this_with.tvResident.getText().toString());
            this.this$0.getBottomSheet().dismiss();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onItemClickCallback");
        throw null;
    }
}
