/*
 * Switches the success screen from its transition layout to the checklist animation: when run, it
 * fades the transition layout out and then loads and plays the checklist animation resource on the
 * binding captured at construction.
 */
package app.ralnefen.view;

import android.widget.LinearLayout;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.ralnefen.view.RALNEFENSuccessScreenActivity;

import kotlin.jvm.internal.Intrinsics;

import app.format.ViewExtensionsKt;
import com.elvera.mbanking.databinding.SuccessScreenBinding;

public final class ChecklistAnimationRunnable implements Runnable {
    public final SuccessScreenBinding binding;

    public ChecklistAnimationRunnable(SuccessScreenBinding successScreenBinding) {
        this.binding = successScreenBinding;
    }

    @Override // java.lang.Runnable
    public final void run() {
        SuccessScreenBinding successScreenBinding = this.binding;
        Intrinsics.checkNotNullParameter(successScreenBinding, "$this_apply");
        LinearLayout linearLayout = successScreenBinding.successTransitionLayout;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "llSuccessTransition");
        ViewExtensionsKt.fadeOut(linearLayout);
        // The resource is loaded right before playing, so each run starts this specific checklist
        // animation whatever the view held before.
        successScreenBinding.checklistAnimation.setAnimation(R.raw.checklist_yellow);
        successScreenBinding.checklistAnimation.playAnimation();
    }
}
