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
        // 0 is View.VISIBLE and 8 is View.GONE. A layout that is INVISIBLE counts as collapsed, so
        // a tap expands it.
        if (visibility == 0) {
            binding.detailLayout.setVisibility(8);
            arrow = binding.arrowImage;
            arrow.setImageResource(R.drawable.select_bawah);
        } else {
            binding.detailLayout.setVisibility(0);
            arrow = binding.arrowImage;
            arrow.setImageResource(R.drawable.select_atas);
        }
    }
}
