/*
 * Shows the confirmation dialog for an office address change on the UI thread. The Dialog is kept
 * in a Kotlin ObjectRef that OfficeAddressSubmitCallback also receives.
 */
package app.changedata.officeaddress;

import android.app.Dialog;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.changePersonalData.officeAddress.OfficeAddressActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.ui.callbacks.DialogHelper;

public final class OfficeConfirmDialogTask implements Runnable {
    public final OfficeAddressActivity activity;
    /**
     * Shared holder: it is null until the dialog is built, then it holds the Dialog that the
     * callback can reach.
     */
    public final Ref.ObjectRef dialog;

    public OfficeConfirmDialogTask(Ref.ObjectRef objectRef, OfficeAddressActivity activity) {
        this.dialog = objectRef;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Ref.ObjectRef dialog = this.dialog;
        OfficeAddressActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(dialog, "$confirmationDialog");
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A dialog already held is dismissed; because element stays set afterwards, the block
        // below then does nothing.
        Dialog dialog2 = (Dialog) dialog.element;
        if (dialog2 != null) {
            dialog2.dismiss();
        }
        // The confirmation dialog is only created and shown when none is held yet
        if (dialog.element == null) {
            DialogHelper.Companion factory = DialogHelper.Companion;
            String string = activity.getString(R.string.btn_submit_text);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.btn_submit_text)");
            // A static button label that is set before createConfirmDialog, so the dialog is built
            // only after the label is in place.
            DialogHelper.okButtonText = string;
            Dialog created = factory.createConfirmDialog(R.string.msg_confirmation_submit_change_personal_data, activity, new OfficeAddressSubmitCallback(dialog, activity));
            dialog.element = created;
            created.show();
        }
    }
}
