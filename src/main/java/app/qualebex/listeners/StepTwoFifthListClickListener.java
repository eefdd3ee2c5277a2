/*
 * Opens the province options of StepTwoCCFragment on click, or, while provinceList is still empty,
 * asks the presenter to loadProvinces instead of opening an empty picker.
 */
package app.qualebex.listeners;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.qualeBex.fragment.StepTwoCCFragment;

public final class StepTwoFifthListClickListener implements MNCNewEditText.OnEditTextClickListener {
    public final StepTwoCCFragment fragment;

    public StepTwoFifthListClickListener(StepTwoCCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only the size is tested, so once the list holds entries this listener never requests
        // them again.
        if (this.fragment.provinceList.size() == 0) {
            this.fragment.getPresenter().loadProvinces();
        } else {
            this.fragment.showProvinceOptions(this.fragment.provinceList);
        }
    }
}
