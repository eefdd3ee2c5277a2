/*
 * Expands or collapses the transaction detail layout on each click. It flips a boolean holder
 * shared through Ref.BooleanRef and swaps the arrow drawable beside expandArrowText to match.
 */
package app.ui.listener;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.SuccessMelmeRenActivity;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.SuccessMelmeRenBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ExpandToggleListener implements View.OnClickListener {
    /**
     * This holder is shared with the code that builds the listener, and its current value decides
     * what the next click does.
     */
    public final Ref.BooleanRef isExpanded;
    public final SuccessMelmeRenBinding binding;

    public ExpandToggleListener(Ref.BooleanRef holder, SuccessMelmeRenBinding binding) {
        this.isExpanded = holder;
        this.binding = binding;
    }

    @Override
    public final void onClick(View it) {
        TextView textView;
        Ref.BooleanRef expanded = this.isExpanded;
        SuccessMelmeRenBinding binding = this.binding;
        // This starting value is replaced in both branches below.
        int i = SuccessMelmeRenActivity.NO_FLAGS;
        Intrinsics.checkNotNullParameter(expanded, "$isExpanded");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        // Toggles the flag and branches on its new value
        if (expanded.element ^= true) {
            LinearLayout linearLayout = binding.subTrxDetailLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "llSubTrxDetail");
            ViewExtensionsKt.expand(linearLayout);
            textView = binding.expandArrowText;
            i = R.drawable.select_atas;
        } else {
            LinearLayout linearLayout2 = binding.subTrxDetailLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayout2, "llSubTrxDetail");
            ViewExtensionsKt.collapse(linearLayout2);
            textView = binding.expandArrowText;
            i = R.drawable.select_bawah;
        }
        // The zeros leave no drawable on the left, top and bottom, so only the right side shows
        // the arrow.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, 0, i, 0);
    }
}
