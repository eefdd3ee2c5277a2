/*
 * Click handler that reloads the province list through the activity's address view, then refreshes
 * the submit button.
 */
package app.changedata.homeaddress;

import android.view.View;

import com.elvera.mbanking.view.changePersonalData.homeAddress.HomeAddressActivity;

import kotlin.jvm.internal.Intrinsics;

public final class HomeResetClickListener implements View.OnClickListener {
    public final HomeAddressActivity activity;

    public HomeResetClickListener(HomeAddressActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HomeAddressActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Unlike the other home address loaders, this call passes no code from the activity, only
        // the shared key.
        activity.addressView().loadProvinces("self_service_home_address");
        activity.updateSubmitButton();
    }
}
