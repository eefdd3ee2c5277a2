/*
 * Click handler that toggles the form's clApplicationData section between expanded and collapsed
 * and turns the ivArrow icon to match. The expanded flag lives in a shared BooleanRef, so its
 * state carries across clicks and can be seen by any other code that holds the same ref.
 */
package app.etb.account;

import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elvera.mbanking.view.etb.ETBClosedAccountConfirmationActivity;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.ConstraintFormBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class ExpandToggleClickListener implements View.OnClickListener {
    /**
     * Holds the current state. If it starts false, the first click expands the section.
     */
    public final Ref.BooleanRef isExpanded;
    public final ConstraintFormBinding binding;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        Ref.BooleanRef expandedRef = this.isExpanded;
        ConstraintFormBinding constraintFormBinding = this.binding;
        Intrinsics.checkNotNullParameter(expandedRef, "$isExpanded");
        Intrinsics.checkNotNullParameter(constraintFormBinding, "$this_apply");
        ViewPropertyAnimator animator;
        float rotation;
        // flips the state and branches on the new value
        if (expandedRef.element ^= true) {
            // Example: element false becomes true, the section expands and the arrow animates to 0
            // degrees. The next click sets it to false, collapses the section and turns the arrow
            // to -180.
            ConstraintLayout constraintLayout = constraintFormBinding.clApplicationData;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "clApplicationData");
            ViewExtensionsKt.expand(constraintLayout);
            animator = constraintFormBinding.ivArrow.animate();
            rotation = 0.0F;
        } else {
            ConstraintLayout constraintLayout = constraintFormBinding.clApplicationData;
            Intrinsics.checkNotNullExpressionValue(constraintLayout, "clApplicationData");
            ViewExtensionsKt.collapse(constraintLayout);
            animator = constraintFormBinding.ivArrow.animate();
            rotation = -180.0F;
        }
        // One animator call serves both branches. A ViewPropertyAnimator starts on its own, so the
        // 300 ms rotation runs without a start() call.
        animator.rotation(rotation).setDuration(300L);
    }

    public ExpandToggleClickListener(Ref.BooleanRef expandedRef, ConstraintFormBinding constraintFormBinding) {
        this.isExpanded = expandedRef;
        this.binding = constraintFormBinding;
    }
}
