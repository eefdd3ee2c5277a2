/*
 * Opens the thirdList options of StepTwoCCFragment on click, or, while that list is still empty,
 * asks the presenter to loadOccupations instead of opening an empty picker.
 */
package app.qualebex.listeners;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.qualeBex.fragment.StepTwoCCFragment;

public final class StepTwoThirdListClickListener implements MNCNewEditText.OnEditTextClickListener {
    public final StepTwoCCFragment fragment;

    public StepTwoThirdListClickListener(StepTwoCCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only the size is tested, so once the list holds entries no further request is made here.
        if (this.fragment.thirdList.size() == 0) {
            this.fragment.getPresenter().loadOccupations();
        } else {
            this.fragment.showThirdListOptions(this.fragment.thirdList);
        }
    }
}
