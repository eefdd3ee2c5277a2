/*
 * Click listener for an expandable view. Each click flips the binding's content layout between
 * VISIBLE and GONE and swaps the arrow icon to match. The icon is therefore always set to the one
 * that goes with the state the click just produced.
 */
package app.billpayment.ui;

import android.view.View;

import com.elvera.mbanking.R;

import kotlin.jvm.internal.Intrinsics;

import com.elvera.mbanking.databinding.ExpandableViewBinding;

/**
 * Toggles the visibility of the content layout and updates the expand/collapse icon.
 */
public final class ToggleVisibilityClickListener implements View.OnClickListener {

    public final ExpandableViewBinding binding;

    public ToggleVisibilityClickListener(ExpandableViewBinding expandableViewBinding) {
        this.binding = expandableViewBinding;
    }

    @Override
    public final void onClick(View view) {
        ExpandableViewBinding expandableViewBinding = this.binding;

        Intrinsics.checkNotNullParameter(expandableViewBinding, "$this_apply");
        // Any state other than VISIBLE, including INVISIBLE, counts as collapsed. Such a click
        // expands the layout and sets the select_atas icon, while a visible layout collapses to
        // GONE with select_bawah.
        if (expandableViewBinding.contentLayout.getVisibility() == View.VISIBLE) {
            expandableViewBinding.contentLayout.setVisibility(View.GONE);
            expandableViewBinding.arrowIcon.setImageResource(R.drawable.select_bawah);
        } else {
            expandableViewBinding.contentLayout.setVisibility(View.VISIBLE);
            expandableViewBinding.arrowIcon.setImageResource(R.drawable.select_atas);
        }
    }
}
