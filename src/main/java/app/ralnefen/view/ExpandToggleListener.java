/*
 * Click handler on the success screen that expands or collapses the transaction detail section and
 * rotates its arrow. The expanded state lives in a shared boolean holder, so the listener and
 * whatever created it see the same value across clicks.
 */
package app.ralnefen.view;

import android.view.View;
import android.widget.LinearLayout;

import com.elvera.mbanking.view.ralnefen.view.RALNEFENSuccessScreenActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.SuccessScreenBinding;
import app.ui.listener.BaseViewBindingActivity;

public final class ExpandToggleListener implements View.OnClickListener {
    public final SuccessScreenBinding binding;
    public final Ref.BooleanRef expanded;
    public final RALNEFENSuccessScreenActivity activity;

    public ExpandToggleListener(Ref.BooleanRef expandedRef, SuccessScreenBinding successScreenBinding, RALNEFENSuccessScreenActivity ralneFenSuccessScreenActivity) {
        this.expanded = expandedRef;
        this.binding = successScreenBinding;
        this.activity = ralneFenSuccessScreenActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Ref.BooleanRef expandedRef = this.expanded;
        SuccessScreenBinding successScreenBinding = this.binding;
        BaseViewBindingActivity baseViewBindingActivity = this.activity;
        Intrinsics.checkNotNullParameter(expandedRef, "$isExpanded");
        Intrinsics.checkNotNullParameter(successScreenBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(baseViewBindingActivity, "this$0");
        // Flip the expanded state, then show or hide the detail section accordingly
        if (!(expandedRef.element ^= true)) {
            // This branch reads the layout through the activity's current binding, while the
            // expand branch uses the captured binding.
            LinearLayout linearLayout = ((SuccessScreenBinding) baseViewBindingActivity.getBinding()).subTrxDetailLayout;
            Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.llSubTrxDetail");
            ViewExtensionsKt.collapse(linearLayout);
            // The arrow turns back to 0 degrees when closed and to 180 when open, each over 300
            // milliseconds.
            successScreenBinding.arrowImage.animate().rotation(0.0f).setDuration(300);
            return;
        }
        LinearLayout linearLayout2 = successScreenBinding.subTrxDetailLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayout2, "llSubTrxDetail");
        ViewExtensionsKt.expand(linearLayout2);
        successScreenBinding.arrowImage.animate().rotation(180.0f).setDuration(300);
    }
}
