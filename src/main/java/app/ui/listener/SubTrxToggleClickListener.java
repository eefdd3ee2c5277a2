/*
 * Expands and collapses the sub-transaction section of the pending payment screen. Each click
 * flips the shared expanded flag, then shows or hides subTrxLayout through the show and hide
 * extensions. The toggle view then gets select_atas when expanded and select_bawah when collapsed.
 */
package app.ui.listener;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.PendingPaymentActivity;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.PendingPaymentBinding;

public final class SubTrxToggleClickListener implements View.OnClickListener {

    /**
     * A Kotlin BooleanRef is held rather than a boolean, so the state lives outside this listener,
     * persists between clicks and is shared with whoever created it.
     */
    public final kotlin.jvm.internal.Ref.BooleanRef expanded;
    public final PendingPaymentActivity activity;

    public SubTrxToggleClickListener(kotlin.jvm.internal.Ref.BooleanRef expanded, PendingPaymentActivity activity) {
        this.expanded = expanded;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        kotlin.jvm.internal.Ref.BooleanRef expanded = this.expanded;
        PendingPaymentActivity activity = this.activity;
        TextView toggle;
        int drawable;
        // The flag is flipped first, so the branch below reads the new state: a click while
        // collapsed expands.
        expanded.element = !expanded.element;

        if (expanded.element) {
            LinearLayout subTrxLayout = ((PendingPaymentBinding) activity.getBinding()).subTrxLayout;
            ViewExtensionsKt.show(subTrxLayout);
            toggle = ((PendingPaymentBinding) activity.getBinding()).toggleView;
            drawable = R.drawable.select_atas;
        } else {
            LinearLayout subTrxLayout = ((PendingPaymentBinding) activity.getBinding()).subTrxLayout;
            ViewExtensionsKt.hide(subTrxLayout);
            toggle = ((PendingPaymentBinding) activity.getBinding()).toggleView;
            drawable = R.drawable.select_bawah;
        }

        // Only the right-hand drawable is set; passing 0 for the other three positions clears any
        // drawable there.
        toggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0);
    }
}
