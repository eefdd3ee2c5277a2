/*
 * Responds to a click on a StepTwoCCFragment field by first checking the fragment's selectedCity.
 * With an empty city code it shows an unfilled-data alert that uses the office-specific message.
 * Otherwise it passes that city's master-data code to the fragment's QualeBexPresenter so the
 * districts of that city are loaded.
 */
package app.qualebex.listeners;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.qualeBex.fragment.StepTwoCCFragment;

import app.util3.AppHelper;
import kotlin.jvm.internal.Intrinsics;
import app.qualebex.api.QualeBexPresenter;

public final class StepTwoCityClickListener implements MNCNewEditText.OnEditTextClickListener {
    public final StepTwoCCFragment fragment;

    public StepTwoCityClickListener(StepTwoCCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The field is read directly rather than through a getter; an empty code means no city has
        // been selected yet.
        if (Intrinsics.areEqual(AppHelper.getMasterDataCode(this.fragment.selectedCity), "")) {
            String title = this.fragment.getString(R.string.label_unfilled_data);
            String message = this.fragment.getString(R.string.label_select_city_first_office);
            this.fragment.showAlertDialog(title, message);
        } else {
            QualeBexPresenter presenter = this.fragment.getPresenter();
            // The code is read again from selectedCity and is the same value that passed the check
            // above.
            String cityCode = AppHelper.getMasterDataCode(this.fragment.selectedCity);
            presenter.loadDistricts(cityCode);
        }
    }
}
