/*
 * Click handler for a CitizenshipSheet row: it sends the text shown in the row's tvName to the
 * sheet's citizenship listener, then dismisses the bottom sheet.
 */
package app.ui.sheet;

import android.view.View;

import com.elvera.mbanking.databinding.BankItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SelectionConfirmClickListener implements View.OnClickListener {

    public final CitizenshipSheet fragment;
    public final BankItemBinding binding;

    public SelectionConfirmClickListener(CitizenshipSheet fragment, BankItemBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View v) {
        CitizenshipSheet fragment = this.fragment;
        BankItemBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_with");
        CitizenshipSheet.CitizenshipSelectListener citizenshipSelectListener = fragment.citizenshipListener;
        if (citizenshipSelectListener != null) {
            // The row's visible label is the value passed on, so the listener receives exactly the
            // text the user sees.
            citizenshipSelectListener.onCitizenshipSelected(binding.tvName.getText().toString());
            fragment.getBottomSheet().dismiss();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("onItemClickCallback");
            throw null;
        }
    }
}
