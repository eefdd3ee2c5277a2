/*
 * Opens the province options of StepOneCCFragment on click, or, while provinceList is still empty,
 * asks the presenter to loadProvinces instead of opening an empty picker.
 */
package app.qualebex.listeners;

import android.view.View;

import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.qualeBex.fragment.StepOneCCFragment;

public final class StepOneListClickListener implements MNCNewEditText.OnEditTextClickListener {
    public final StepOneCCFragment fragment;

    public StepOneListClickListener(StepOneCCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Request the options first if none were loaded yet
        if (this.fragment.provinceList.size() == 0) {
            this.fragment.getPresenter().loadProvinces();
        } else {
            // Once the list is filled, every later click reuses it without sending another
            // request.
            this.fragment.showProvinceOptions(this.fragment.provinceList);
        }
    }
}
