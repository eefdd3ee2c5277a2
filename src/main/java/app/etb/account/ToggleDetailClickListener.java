/*
 * Click handler that shows or hides the payment detail section of the confirmation screen. It
 * flips a shared BooleanRef, then passes the new value, the detail layout and its button icon to
 * toggleExpandable, which does the showing and hiding.
 */
package app.etb.account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elvera.mbanking.view.etb.ETBConfirmationActivity;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.DetailPaymentBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ToggleDetailClickListener implements View.OnClickListener {
    /**
     * The flag is shared by reference, so its state carries across clicks and is seen by any other
     * holder of the same ref.
     */
    public final Ref.BooleanRef isExpanded;
    public final DetailPaymentBinding binding;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Ref.BooleanRef expandedRef = this.isExpanded;
        DetailPaymentBinding detailPaymentBinding = this.binding;
        Intrinsics.checkNotNullParameter(expandedRef, "$isExpanded");
        Intrinsics.checkNotNullParameter(detailPaymentBinding, "$this_apply");
        // The flip comes first so toggleExpandable receives the new state; from false, one click
        // passes true.
        expandedRef.element ^= true;
        LinearLayout linearLayout = detailPaymentBinding.layoutDetailPayment;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "layoutDetailPayment");
        boolean expanded = expandedRef.element;
        ImageView imageView = detailPaymentBinding.btnDetailPayment;
        Intrinsics.checkNotNullExpressionValue(imageView, "btnDetailPayment");
        ViewExtensionsKt.toggleExpandable(linearLayout, expanded, imageView);
    }

    public ToggleDetailClickListener(Ref.BooleanRef expandedRef, DetailPaymentBinding detailPaymentBinding) {
        this.isExpanded = expandedRef;
        this.binding = detailPaymentBinding;
    }
}
