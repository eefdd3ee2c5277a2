/*
 * Click handler that loads districts by the activity's current district code, then refreshes the
 * submit button to match the fields.
 */
package app.changedata.homeaddress;

import android.view.View;

import com.elvera.mbanking.view.changePersonalData.homeAddress.HomeAddressActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HomeSaveClickListener implements View.OnClickListener {
    public final HomeAddressActivity activity;

    public HomeSaveClickListener(HomeAddressActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeAddressActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Calls loadDistrictsById with the district code, whereas HomeUpdateClickListener calls
        // loadDistricts with the province code.
        activity.addressView().loadDistrictsById("self_service_home_address", activity.getDistrictCode());
        activity.updateSubmitButton();
    }
}
