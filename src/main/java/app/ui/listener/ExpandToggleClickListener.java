/*
 * Expands and collapses the detail section of the payment confirmation screen on each click. A
 * visible section is set to GONE and the arrow gets select_bawah. Otherwise the section is shown
 * and the arrow gets select_atas.
 */
package app.ui.listener;

import android.view.View;
import android.widget.ImageView;

import com.elvera.mbanking.R;

import com.elvera.mbanking.databinding.ActivityPaymentConfirmationBinding;

public final class ExpandToggleClickListener implements View.OnClickListener {

    public final ActivityPaymentConfirmationBinding binding;

    public ExpandToggleClickListener(ActivityPaymentConfirmationBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        ActivityPaymentConfirmationBinding binding = this.binding;
        int visibility = binding.detailLayout.getVisibility();
        ImageView arrow;
        // A layout that is INVISIBLE counts as collapsed, so a tap expands it.
        if (visibility == View.VISIBLE) {
            // GONE rather than INVISIBLE frees the section's space, so the views below it move up.
            binding.detailLayout.setVisibility(View.GONE);
            arrow = binding.arrowImage;
            arrow.setImageResource(R.drawable.select_bawah);
        } else {
            binding.detailLayout.setVisibility(View.VISIBLE);
            arrow = binding.arrowImage;
            arrow.setImageResource(R.drawable.select_atas);
        }
    }
}
