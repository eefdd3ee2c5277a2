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
        // A tap on the province field loads the province list for its sheet, then refreshes the
        // submit button so its state matches the fields.
        activity.getViewModel().loadProvinces("self_service_office_address");
        activity.updateSubmitButtonState();
    }
}
