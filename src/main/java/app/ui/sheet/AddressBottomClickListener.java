/*
 * Click handler that marks the second option of the three-item address layout as chosen: it sets
 * the owning AddressSheet's selectedIndex to 1 and asks the sheet to highlight that item's root
 * view.
 */
package app.ui.sheet;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.binding.ThreeItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class AddressBottomClickListener implements View.OnClickListener {
    public final AddressSheet owner;
    public final ThreeItemBinding binding;

    public AddressBottomClickListener(AddressSheet owner, ThreeItemBinding binding) {
        this.owner = owner;
        this.binding = binding;
    }

    @Override
    public final void onClick(View it) {
        AddressSheet owner = this.owner;
        ThreeItemBinding binding = this.binding;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        // Index 1 is paired with binding.secondItem here, while AddressTopClickListener pairs
        // index 0 with thirdItem; keep index and view in step when editing either.
        owner.selectedIndex = 1;
        ConstraintLayout address_bottom = binding.secondItem.rootView;
        Intrinsics.checkNotNullExpressionValue(address_bottom, "includeAddressBottom.root");
        owner.highlightSelected(address_bottom);
    }
}
