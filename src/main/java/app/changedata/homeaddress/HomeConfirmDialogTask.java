package app.changedata.homeaddress;

import android.app.Dialog;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.changePersonalData.homeAddress.HomeAddressActivity;

import d.z.c.j_2;
import d.z.c.v_2;

import app.ui.callbacks.DialogHelper;

/**
 * Runs on the UI thread to show the submit confirmation dialog. The same holder is passed to
 * HomeAddressSubmitListener.
 */
public final class HomeConfirmDialogTask implements Runnable {
    public final HomeAddressActivity activity;
    public final v_2 dialog;

    public HomeConfirmDialogTask(v_2 objectRef, HomeAddressActivity activity) {
        this.dialog = objectRef;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        v_2 dialog = this.dialog;
        HomeAddressActivity activity = this.activity;
        int i = HomeAddressActivity.DEFAULT_INT_VALUE;
        j_2.f(dialog, "$confirmationDialog");
        j_2.f(activity, "this$0");
        // A dialog already in the holder is dismissed first. A holder made fresh by the submit
        // click starts empty, so then nothing is dismissed.
        Dialog dialog2 = (Dialog) dialog.n;
        if (dialog2 != null) {
            dialog2.dismiss();
        }
        // The confirmation dialog is only created and shown when none is held yet
        if (dialog.n == null) {
            DialogHelper.Factory factory = DialogHelper.factory;
            String string = activity.getString(R.string.btn_submit_text);
            j_2.e(string, "getString(R.string.btn_submit_text)");
            factory.setOkButtonText(string);
            Dialog created = factory.createConfirmDialog(R.string.msg_confirmation_submit_change_personal_data, activity, new HomeAddressSubmitListener(dialog, activity));
            dialog.n = created;
            created.show();
        }
    }
}
