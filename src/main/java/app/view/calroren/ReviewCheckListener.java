package app.view.calroren;

import android.widget.CompoundButton;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.calroren.MPReviewDataActivity;

import app.ui.binding.ReviewDataBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Enables submit only while the review checkbox is checked.
 */
public final class ReviewCheckListener implements CompoundButton.OnCheckedChangeListener {
    public final ReviewDataBinding binding;

    public ReviewCheckListener(ReviewDataBinding reviewDataBinding) {
        this.binding = reviewDataBinding;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        ReviewDataBinding reviewDataBinding = this.binding;
        int initialState = MPReviewDataActivity.INITIAL_STATE;
        Intrinsics.checkNotNullParameter(reviewDataBinding, "$this_apply");
        // Background and enabled state both come from isChecked, so submit never looks active
        // while disabled.
        reviewDataBinding.submitButton.setBackgroundResource(isChecked ? R.drawable.button : R.drawable.button_opacity);
        reviewDataBinding.submitButton.setEnabled(isChecked);
    }
}
