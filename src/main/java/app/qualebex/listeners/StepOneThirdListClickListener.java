/*
 * Opens the thirdList options of StepOneCCFragment on click, or, while that list is still empty,
 * asks the presenter to loadEducations instead of opening an empty picker.
 */
package app.qualebex.listeners;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.qualeBex.fragment.StepOneCCFragment;

public final class StepOneThirdListClickListener implements MNCNewEditText.OnEditTextClickListener {
    public final StepOneCCFragment fragment;

    public StepOneThirdListClickListener(StepOneCCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only the size is tested, so once the list holds entries no further request is made here.
        if (this.fragment.thirdList.size() == 0) {
            this.fragment.getPresenter().loadEducations();
        } else {
            this.fragment.showThirdListOptions(this.fragment.thirdList);
        }
    }
}
