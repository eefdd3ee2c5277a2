package app.ewallet.topup;

import android.widget.ImageView;

import com.elvera.mbanking.R;

/**
 * Expands or collapses the detail section and flips the arrow to match.
 */
public final class OtherEWalletDetailToggleClickListener implements android.view.View.OnClickListener {

    public final app.mobile.banking.databinding.OtherEWalletDetailBinding binding;

    @Override
    public final void onClick(android.view.View view) {
        ImageView imageView;
        int icon;
        // 0 = View.VISIBLE, 8 = View.GONE
        if (binding.layoutDetail.getVisibility() == 0) {
            binding.layoutDetail.setVisibility(8);
            imageView = binding.imageArrow;
            // The collapsed section shows select_bawah and the expanded one shows select_atas.
            icon = R.drawable.select_bawah;
        } else {
            binding.layoutDetail.setVisibility(0);
            imageView = binding.imageArrow;
            icon = R.drawable.select_atas;
        }
        imageView.setImageResource(icon);
    }

    public OtherEWalletDetailToggleClickListener(app.mobile.banking.databinding.OtherEWalletDetailBinding binding) {
        this.binding = binding;
    }
}
