package app.ui.sheet;

import android.view.View;

import app.ui.binding.BankSelectionResult;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reports the secondary option's label text as the chosen status, then closes the sheet.
 */
public final class SecondaryItemClickListener implements View.OnClickListener {
    public final BankSelectionResult binding;
    public final ResidentStatusSheet sheet;

    public SecondaryItemClickListener(ResidentStatusSheet sheet, BankSelectionResult binding) {
        this.sheet = sheet;
        this.binding = binding;
    }

    @Override
    public final void onClick(View it) {
        // onItemClickCallback must be set before a click; without it the click never returns
        // normally and dismiss is not reached.
        ResidentStatusSheet.OnStatusSelectedListener onStatusSelectedListener = this.sheet.getStatusListener();
        if (onStatusSelectedListener != null) {
            onStatusSelectedListener.onStatusSelected(this.binding.tvResident.getText().toString());
            this.sheet.getBottomSheet().dismiss();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("onItemClickCallback");
        throw null;
    }
}
