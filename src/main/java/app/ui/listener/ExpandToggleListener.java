package app.ui.listener;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.SuccessMelmeRenActivity;

import app.format.ViewExtensionsKt;
import app.ui.binding.SuccessMelmeRenBinding;

import d.z.c.Intrinsics;
import d.z.c.t_2;

/**
 * The flag lives in the holder passed in, so its state persists across clicks and is shared with
 * whoever created the holder.
 */
public final class ExpandToggleListener implements View.OnClickListener {
    public final t_2 isExpanded;
    public final SuccessMelmeRenBinding binding;

    public ExpandToggleListener(t_2 holder, SuccessMelmeRenBinding binding) {
        this.isExpanded = holder;
        this.binding = binding;
    }

    @Override
    public final void onClick(View it) {
        TextView textView;
        t_2 expanded = this.isExpanded;
        SuccessMelmeRenBinding binding = this.binding;
        // i is reused below to hold the arrow drawable id.
        int i = SuccessMelmeRenActivity.NO_FLAGS;
        Intrinsics.f(expanded, "$isExpanded");
        Intrinsics.f(binding, "$this_apply");
        // Toggles the flag and branches on its new value
        if (expanded.n ^= true) {
            LinearLayout linearLayout = binding.subTrxDetailLayout;
            Intrinsics.e(linearLayout, "llSubTrxDetail");
            ViewExtensionsKt.expand(linearLayout);
            textView = binding.expandArrowText;
            i = R.drawable.select_atas;
        } else {
            LinearLayout linearLayout2 = binding.subTrxDetailLayout;
            Intrinsics.e(linearLayout2, "llSubTrxDetail");
            ViewExtensionsKt.collapse(linearLayout2);
            textView = binding.expandArrowText;
            i = R.drawable.select_bawah;
        }
        // Only the right slot gets a drawable. The zeros leave the left, top and bottom sides
        // empty.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, i, 0);
    }
}
