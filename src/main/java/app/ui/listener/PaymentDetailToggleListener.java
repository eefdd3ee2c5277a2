/*
 * Toggles the payment success screen's transaction detail section on each click. The expanded
 * state lives in a shared BooleanRef, so it persists between clicks and is visible to any other
 * holder of the same ref. Each click flips the flag, then either expands the sub-detail layout and
 * shows the up arrow, or collapses it and shows the down arrow.
 */
package app.ui.listener;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.SuccessPaymentBinding;
import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.SuccessPaymentActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class PaymentDetailToggleListener implements View.OnClickListener {

    /**
     * A mutable boolean box shared with the creating code, not a copy.
     */
    public final Ref.BooleanRef expanded;
    public final SuccessPaymentActivity activity;


    public PaymentDetailToggleListener(Ref.BooleanRef isExpanded, SuccessPaymentActivity appContext) {
        this.expanded = isExpanded;
        this.activity = appContext;
    }

    @Override
    public final void onClick(View view) {
        Ref.BooleanRef expandedRef = this.expanded;
        // The null checks use the names of the captured variables from the lambda this listener
        // implements.
        Intrinsics.checkNotNullParameter(expandedRef, "$isExpanded");
        Intrinsics.checkNotNullParameter(this.activity, "this$0");

        boolean wasExpanded = expandedRef.element;
        // The flag is flipped first, so the branch below follows the new state. A collapsed
        // section, false, becomes true and expands.
        expandedRef.element = !wasExpanded;
        LinearLayout llSubTrxDetail;
        TextView toggleText;
        int arrowIcon;
        if (expandedRef.element) {
            llSubTrxDetail = ((SuccessPaymentBinding)this.activity.getBinding()).subTrxDetailLayout;
            Intrinsics.checkNotNullExpressionValue(llSubTrxDetail, "binding.llSubTrxDetail");
            ViewExtensionsKt.expand(llSubTrxDetail);
            toggleText = ((SuccessPaymentBinding)this.activity.getBinding()).trxDetailToggle;
            arrowIcon = R.drawable.select_atas;
            // Only the end drawable is set; zeros clear the start, top and bottom drawables.
            toggleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, arrowIcon, 0);
        } else {
            llSubTrxDetail = ((SuccessPaymentBinding)this.activity.getBinding()).subTrxDetailLayout;
            Intrinsics.checkNotNullExpressionValue(llSubTrxDetail, "binding.llSubTrxDetail");
            ViewExtensionsKt.collapse(llSubTrxDetail);
            toggleText = ((SuccessPaymentBinding)this.activity.getBinding()).trxDetailToggle;
            arrowIcon = R.drawable.select_bawah;
            // The down arrow is shown while collapsed, as the hint that a click will expand.
            toggleText.setCompoundDrawablesWithIntrinsicBounds(0, 0, arrowIcon, 0);
        }

    }

}
