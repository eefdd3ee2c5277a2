/*
 * Click handler that asks the activity's address view to load cities for the current city code,
 * then refreshes the submit button so it matches the fields.
 */
package app.changedata.homeaddress;

import android.view.View;

import com.elvera.mbanking.view.changePersonalData.homeAddress.HomeAddressActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HomeEditClickListener implements View.OnClickListener {
    public final HomeAddressActivity activity;

    public HomeEditClickListener(HomeAddressActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeAddressActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The key string here is the same one every home address listener in this package passes.
        activity.addressView().loadCities("self_service_home_address", activity.getCityCode());
        activity.updateSubmitButton();
    }
}
