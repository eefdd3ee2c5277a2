package app.changedata.officeaddress;

import android.view.View;

import com.elvera.mbanking.view.changePersonalData.officeAddress.OfficeAddressActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OfficeSaveClickListener implements View.OnClickListener {
    public final OfficeAddressActivity activity;

    public OfficeSaveClickListener(OfficeAddressActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OfficeAddressActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Resets the office-address entry in the view model, then refreshes the submit button so
        // its state matches the view model.
        activity.getViewModel().loadProvinces("self_service_office_address");
        activity.updateSubmitButtonState();
    }
}
