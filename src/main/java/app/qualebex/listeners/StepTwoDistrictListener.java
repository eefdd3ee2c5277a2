/*
 * Guards the sub-district field on step two. Sub-districts are requested from the presenter only
 * after a district has been chosen; otherwise an error dialog is shown and nothing is loaded.
 */
package app.qualebex.listeners;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.qualeBex.fragment.StepTwoCCFragment;

import app.qualebex.api.QualeBexPresenter;
import app.util3.AppHelper;
import kotlin.jvm.internal.Intrinsics;

public final class StepTwoDistrictListener implements MNCNewEditText.OnEditTextClickListener {
    public final StepTwoCCFragment this$0;

    public StepTwoDistrictListener(StepTwoCCFragment stepTwoCCFragment) {
        this.this$0 = stepTwoCCFragment;
    }

    @Override // com.elvera.mbanking.customview.MNCNewEditText.OnEditTextClickListener
    public final void onClick(View view) {
        StepTwoCCFragment this$0 = this.this$0;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // When AppHelper.firstPart of selectedDistrict is empty, the dialog is built from the
        // unfilled-data title and the select-district message. The early return keeps
        // loadSubDistricts from being called.
        if (Intrinsics.areEqual(AppHelper.firstPart(this$0.selectedDistrict), "")) {
            String string = this$0.getString(R.string.label_unfilled_data);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.label_unfilled_data)");
            String string2 = this$0.getString(R.string.label_select_district_first_office);
            Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.label…ct_district_first_office)");
            this$0.showErrorDialog(string, string2);
            return;
        }
        QualeBexPresenter presenter = this$0.getPresenter();
        // firstPart is computed again rather than reused from the check, and that value is what
        // loadSubDistricts receives.
        String firstPart = AppHelper.firstPart(this$0.selectedDistrict);
        Intrinsics.checkNotNullExpressionValue(firstPart, "getMasterDataCode(tempDistrict)");
        presenter.loadSubDistricts(firstPart);
    }
}
