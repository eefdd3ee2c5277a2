/*
 * Click handler that asks the activity's view model to load districts for the selected province
 * code, then refreshes the submit button state.
 */
package app.changedata.officeaddress;

import android.view.View;

import com.elvera.mbanking.view.changePersonalData.officeAddress.OfficeAddressActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OfficeUpdateClickListener implements View.OnClickListener {
    public final OfficeAddressActivity activity;

    public OfficeUpdateClickListener(OfficeAddressActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OfficeAddressActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The province code is read at click time, so the district list follows the current
        // province choice.
        activity.getViewModel().loadDistricts("self_service_office_address", activity.getSelectedProvinceCode());
        activity.updateSubmitButtonState();
    }
}
