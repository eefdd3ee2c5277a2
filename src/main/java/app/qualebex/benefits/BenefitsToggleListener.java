/*
 * Click handler that expands or collapses a card type's benefits list. The expanded state lives in
 * the adapter's hasSelection flag, so one flag is shared by every row bound to that adapter rather
 * than kept per row.
 */
package app.qualebex.benefits;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.RecyclerButtonBinding;
import app.util.AppUtils;

public final class BenefitsToggleListener implements View.OnClickListener {
    public final RecyclerButtonBinding binding;
    public final CreditCardTypeAdapter parent;

    public BenefitsToggleListener(RecyclerButtonBinding binding, CreditCardTypeAdapter parent) {
        this.binding = binding;
        this.parent = parent;
    }

    @Override
    public final void onClick(View v) {
        RecyclerButtonBinding binding = this.binding;
        CreditCardTypeAdapter parent = this.parent;
        binding.benefitsHeader.requestFocus();
        if (!parent.getHasSelection()) {
            parent.setHasSelection(true);
            // Expanding turns the arrow to 180 degrees over 300 ms and shows the list; collapsing
            // turns it back to 0 over the same time and hides the list.
            AppUtils.rotate(binding.arrowIcon, 180.0F, 300L);
            RecyclerView listBenefits = binding.listBenefits;
            ViewExtensionsKt.visible(listBenefits);
        } else {
            parent.setHasSelection(false);
            AppUtils.rotate(binding.arrowIcon, 0.0F, 300L);
            RecyclerView listBenefits = binding.listBenefits;
            ViewExtensionsKt.gone(listBenefits);
        }
    }
}
