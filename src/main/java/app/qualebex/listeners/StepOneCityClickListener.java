/*
 * Responds to a click on a StepOneCCFragment field by first checking that a city has been chosen.
 * With an empty city code it shows an unfilled-data alert and loads nothing. Otherwise it passes
 * that city's master-data code to the fragment's QualeBexPresenter so the districts for that city
 * are loaded.
 */
package app.qualebex.listeners;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.qualeBex.fragment.StepOneCCFragment;

import app.util3.AppHelper;
import kotlin.jvm.internal.Intrinsics;
import app.qualebex.api.QualeBexPresenter;

public final class StepOneCityClickListener implements MNCNewEditText.OnEditTextClickListener {
    public final StepOneCCFragment fragment;

    public StepOneCityClickListener(StepOneCCFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // An empty code means no city is selected yet, so a district request would have no key to
        // filter by.
        if (Intrinsics.areEqual(AppHelper.getMasterDataCode(this.fragment.getCity()), "")) {
            String title = this.fragment.getString(R.string.label_unfilled_data);
            String message = this.fragment.getString(R.string.label_select_city_first);
            this.fragment.showAlertDialog(title, message);
        } else {
            QualeBexPresenter presenter = this.fragment.getPresenter();
            // The code is read again from getCity and is the same value that passed the check
            // above.
            String cityCode = AppHelper.getMasterDataCode(this.fragment.getCity());
            presenter.loadDistricts(cityCode);
        }
    }
}
