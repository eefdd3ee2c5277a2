/*
 * Opens the secondList options of StepOneCCFragment on click, or, while that list is still empty,
 * asks the presenter to loadMaritalStatuses instead of opening an empty picker.
 */
package app.qualebex.listeners;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.qualeBex.fragment.StepOneCCFragment;

public final class StepOneSecondListClickListener implements MNCNewEditText.OnEditTextClickListener {
    public final StepOneCCFragment fragment;

    public StepOneSecondListClickListener(StepOneCCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only the size is tested, so once the list holds entries this listener never requests
        // them again.
        if (this.fragment.secondList.size() == 0) {
            this.fragment.getPresenter().loadMaritalStatuses();
        } else {
            this.fragment.showSecondListOptions(this.fragment.secondList);
        }
    }
}
