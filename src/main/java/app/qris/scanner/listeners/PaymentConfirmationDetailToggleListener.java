/*
 * Toggles the detail block on the QRIS payment confirmation screen on each click, hiding it when
 * visible and showing it otherwise. It also sets the peek icon to the matching arrow.
 */
package app.qris.scanner.listeners;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elvera.mbanking.R;

import app.format.ViewExtensionsKt;

public final class PaymentConfirmationDetailToggleListener implements android.view.View.OnClickListener {

    public final com.elvera.mbanking.databinding.PaymentConfirmationQrisBinding binding;

    @Override
    public final void onClick(android.view.View view) {
        ImageView imageView;
        int icon;
        // 0 = View.VISIBLE
        if (binding.lyDetail.getVisibility() == 0) {
            LinearLayout lyDetail = binding.lyDetail;
            ViewExtensionsKt.hide(lyDetail);
            imageView = binding.ivPeekDetail;
            icon = R.drawable.select_bawah;
        } else {
            LinearLayout lyDetail = binding.lyDetail;
            ViewExtensionsKt.show(lyDetail);
            imageView = binding.ivPeekDetail;
            icon = R.drawable.select_atas;
        }
        // The icon is chosen in each branch, so it reflects the state the click just set:
        // select_bawah after hiding, select_atas after showing.
        imageView.setImageResource(icon);
    }

    public PaymentConfirmationDetailToggleListener(com.elvera.mbanking.databinding.PaymentConfirmationQrisBinding binding) {
        this.binding = binding;
    }
}
