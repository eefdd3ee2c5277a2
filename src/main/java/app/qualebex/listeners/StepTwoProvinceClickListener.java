/*
 * Responds to a click on a StepTwoCCFragment field by first checking the fragment's tempProvince.
 * With an empty province code it shows an unfilled-data alert that uses the office-specific
 * message. Otherwise it passes that province's master-data code to the fragment's
 * QualeBexPresenter so the cities of that province are loaded.
 */
package app.qualebex.listeners;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.qualeBex.fragment.StepTwoCCFragment;

import app.util3.AppHelper;
import kotlin.jvm.internal.Intrinsics;
import app.qualebex.api.QualeBexPresenter;

public final class StepTwoProvinceClickListener implements MNCNewEditText.OnEditTextClickListener {
    public final StepTwoCCFragment fragment;

    public StepTwoProvinceClickListener(StepTwoCCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The field is read directly rather than through a getter; an empty code means no province
        // has been selected yet.
        if (Intrinsics.areEqual(AppHelper.getMasterDataCode(this.fragment.tempProvince), "")) {
            String title = this.fragment.getString(R.string.label_unfilled_data);
            String message = this.fragment.getString(R.string.label_select_province_first_office);
            this.fragment.showAlertDialog(title, message);
        } else {
            QualeBexPresenter presenter = this.fragment.getPresenter();
            // The code is read again from tempProvince and is the same value that passed the check
            // above.
            String provinceCode = AppHelper.getMasterDataCode(this.fragment.tempProvince);
            presenter.loadCities(provinceCode);
        }
    }
}
