/*
 * Click handler that builds an OfficeConfirmDialogTask for the office address form and runs it on
 * the UI thread.
 */
package app.changedata.officeaddress;

import android.view.View;

import com.elvera.mbanking.view.changePersonalData.officeAddress.OfficeAddressActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class OfficeSubmitClickListener implements View.OnClickListener {
    public final OfficeAddressActivity activity;

    public OfficeSubmitClickListener(OfficeAddressActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        OfficeAddressActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Each click gets a new holder, so the task starts with no dialog held and builds one.
        Ref.ObjectRef objectRef = new Ref.ObjectRef();
        OfficeConfirmDialogTask task = new OfficeConfirmDialogTask(objectRef, activity);
        // Nothing runs once the activity is finishing.
        if (!activity.isFinishing()) {
            activity.runOnUiThread(task);
        }
    }
}
