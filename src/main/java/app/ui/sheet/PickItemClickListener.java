/*
 * Reports the text of a tapped citizenship row to CitizenshipSheet's selection listener, then
 * closes the sheet.
 */
package app.ui.sheet;

import android.view.View;

import com.elvera.mbanking.databinding.BankItemBinding;

public final class PickItemClickListener implements View.OnClickListener {
    public final CitizenshipSheet owner;
    public final BankItemBinding binding;

    @Override
    public final void onClick(View view) {
        CitizenshipSheet owner = this.owner;
        BankItemBinding binding = this.binding;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(binding, "$this_with");
        CitizenshipSheet.CitizenshipSelectListener citizenshipSelectListener = owner.citizenshipListener;
        if (citizenshipSelectListener != null) {
            // The row's displayed label is what gets reported, character for character.
            citizenshipSelectListener.onCitizenshipSelected(binding.itemText.getText().toString());
            owner.getBottomSheet().dismiss();
        } else {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("onItemClickCallback");
            throw null;
        }
    }

    public PickItemClickListener(CitizenshipSheet owner, BankItemBinding binding) {
        this.owner = owner;
        this.binding = binding;
    }
}
