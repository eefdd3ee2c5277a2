/*
 * Opens the fourthList options of StepTwoCCFragment on click, or, while that list is still empty,
 * asks the presenter to loadIndustryTypes instead of opening an empty picker.
 */
package app.qualebex.listeners;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.qualeBex.fragment.StepTwoCCFragment;

public final class StepTwoFourthListClickListener implements MNCNewEditText.OnEditTextClickListener {
    public final StepTwoCCFragment fragment;

    public StepTwoFourthListClickListener(StepTwoCCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only the size is tested, so once the list holds entries this listener never requests
        // them again.
        if (this.fragment.fourthList.size() == 0) {
            this.fragment.getPresenter().loadIndustryTypes();
        } else {
            this.fragment.showFourthListOptions(this.fragment.fourthList);
        }
    }
}
