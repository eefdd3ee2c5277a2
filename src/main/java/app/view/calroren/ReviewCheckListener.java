/*
 * Mirrors a compound button's checked state onto btnContinue in the review data screen's binding.
 */
package app.view.calroren;

import android.widget.CompoundButton;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.calroren.MPReviewDataActivity;

import com.elvera.mbanking.databinding.ActivityMpreviewDataBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ReviewCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ActivityMpreviewDataBinding binding;

    public ReviewCheckListener(ActivityMpreviewDataBinding reviewDataBinding) {
        this.binding = reviewDataBinding;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ActivityMpreviewDataBinding reviewDataBinding = this.binding;
        int initialState = MPReviewDataActivity.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(reviewDataBinding, "$this_apply");
        // Both the background and the enabled state follow isChecked: true gives the button
        // drawable and an enabled button, and false gives button_opacity and a disabled one.
        // Updating only one of them would leave the button's look and its clickability out of
        // step.
        reviewDataBinding.btnContinue.setBackgroundResource(isChecked ? R.drawable.button : R.drawable.button_opacity);
        reviewDataBinding.btnContinue.setEnabled(isChecked);
    }
}
