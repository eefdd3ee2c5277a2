/*
 * Expands or collapses the detail section of the e-wallet top-up confirmation screen on each
 * click. It also swaps the peek arrow icon to match the state the click leaves.
 */
package app.ewallet.topup;

import android.view.View;
import android.widget.ImageView;

import com.elvera.mbanking.R;

public final class OtherEWalletDetailToggleClickListener implements android.view.View.OnClickListener {

    public final com.elvera.mbanking.databinding.OtherEWalletTopUpConfirmationBinding binding;

    @Override
    public final void onClick(android.view.View view) {
        ImageView imageView;
        int icon;
        // Only VISIBLE counts as expanded, so INVISIBLE and GONE both take the else branch and
        // become VISIBLE.
        if (binding.llDetail.getVisibility() == View.VISIBLE) {
            binding.llDetail.setVisibility(View.GONE);
            imageView = binding.ivPeek;
            icon = R.drawable.select_bawah;
        } else {
            binding.llDetail.setVisibility(View.VISIBLE);
            imageView = binding.ivPeek;
            icon = R.drawable.select_atas;
        }
        imageView.setImageResource(icon);
    }

    public OtherEWalletDetailToggleClickListener(com.elvera.mbanking.databinding.OtherEWalletTopUpConfirmationBinding binding) {
        this.binding = binding;
    }
}
