package app.ui.listener;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.TopupKonfirmasi;

import com.elvera.mbanking.databinding.TopupKonfirmasiV2Binding;

import kotlin.jvm.internal.Intrinsics;

public final class TopupExpandClickListener implements View.OnClickListener {
    public final TopupKonfirmasiV2Binding binding;

    public TopupExpandClickListener(TopupKonfirmasiV2Binding binding) {
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        TopupKonfirmasiV2Binding binding = this.binding;
        int defaultInt = TopupKonfirmasi.DEFAULT_INT;
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        // 0 is View.VISIBLE and 8 is View.GONE, so each click toggles the details and flips the
        // arrow icon.
        if (binding.detailLayout.getVisibility() == 0) {
            binding.detailLayout.setVisibility(8);
            binding.expandIcon.setImageResource(R.drawable.select_bawah);
            return;
        }
        binding.detailLayout.setVisibility(0);
        binding.expandIcon.setImageResource(R.drawable.select_atas);
    }
}
