/*
 * Responds to a click on a StepOneCCFragment field by first checking that a province has been
 * chosen. With an empty province code it shows an unfilled-data alert and loads nothing. Otherwise
 * it passes that province's master-data code to the fragment's QualeBexPresenter so the cities of
 * that province are loaded.
 */
package app.qualebex.listeners;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.qualeBex.fragment.StepOneCCFragment;

import app.util3.AppHelper;
import kotlin.jvm.internal.Intrinsics;
import app.qualebex.api.QualeBexPresenter;

public final class StepOneProvinceClickListener implements MNCNewEditText.OnEditTextClickListener {
    public final StepOneCCFragment fragment;

    public StepOneProvinceClickListener(StepOneCCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // An empty code means no province is selected yet, so a city request would have no key to
        // filter by.
        if (Intrinsics.areEqual(AppHelper.getMasterDataCode(this.fragment.getProvince()), "")) {
            String title = this.fragment.getString(R.string.label_unfilled_data);
            String message = this.fragment.getString(R.string.label_select_province_first);
            this.fragment.showAlertDialog(title, message);
        } else {
            QualeBexPresenter presenter = this.fragment.getPresenter();
            // The code is read again from getProvince and is the same value that passed the check
            // above.
            String provinceCode = AppHelper.getMasterDataCode(this.fragment.getProvince());
            presenter.loadCities(provinceCode);
        }
    }
}
