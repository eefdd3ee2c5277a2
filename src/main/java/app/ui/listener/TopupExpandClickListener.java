/*
 * Toggles the detail section of the top-up confirmation layout on each click, switching the expand
 * icon between select_bawah and select_atas.
 */
package app.ui.listener;

import android.view.View;

import com.elvera.mbanking.R;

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
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        // Each click toggles the details and flips the arrow icon.
        if (binding.detailLayout.getVisibility() == View.VISIBLE) {
            binding.detailLayout.setVisibility(View.GONE);
            binding.expandIcon.setImageResource(R.drawable.select_bawah);
            return;
        }
        binding.detailLayout.setVisibility(View.VISIBLE);
        binding.expandIcon.setImageResource(R.drawable.select_atas);
    }
}
