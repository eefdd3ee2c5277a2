/*
 * Click handler that sets the owning AddressSheet's selectedIndex to 0 and highlights the root
 * view of the binding's thirdItem, mirroring AddressBottomClickListener, which uses index 1 and
 * secondItem.
 */
package app.ui.sheet;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ThreeItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AddressTopClickListener implements View.OnClickListener {
    public final AddressSheet owner;
    public final ThreeItemBinding binding;

    public AddressTopClickListener(AddressSheet owner, ThreeItemBinding binding) {
        this.owner = owner;
        this.binding = binding;
    }

    @Override
    public final void onClick(View it) {
        AddressSheet owner = this.owner;
        ThreeItemBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        // The index is stored first and the highlight applied second; both change state on the
        // shared owner sheet.
        owner.selectedIndex = 0;
        ConstraintLayout address_top = binding.thirdItem.rootView;
        Intrinsics.checkNotNullExpressionValue(address_top, "includeAddressTop.root");
        owner.highlightSelected(address_top);
    }
}
