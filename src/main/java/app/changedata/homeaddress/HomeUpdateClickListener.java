/*
 * Click handler that loads districts for the activity's selected province code, then refreshes the
 * submit button.
 */
package app.changedata.homeaddress;

import android.view.View;

import com.elvera.mbanking.view.changePersonalData.homeAddress.HomeAddressActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HomeUpdateClickListener implements View.OnClickListener {
    public final HomeAddressActivity activity;

    public HomeUpdateClickListener(HomeAddressActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeAddressActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The province code is read from the activity at click time, so the list follows the
        // latest province choice.
        activity.addressView().loadDistricts("self_service_home_address", activity.getProvinceCode());
        activity.updateSubmitButton();
    }
}
