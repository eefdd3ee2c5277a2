/*
 * Shows the confirmation dialog for an email change and keeps it in a holder shared with the
 * dialog listener.
 */
package app.changedata.email;

import android.app.Dialog;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.changePersonalData.email.EmailChangePersonalDataActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.ObjectRef;

import app.ui.callbacks.DialogHelper;

public final class EmailSubmitRunnable implements Runnable {
    public final ObjectRef confirmationDialog;
    public final EmailChangePersonalDataActivity activity;

    public EmailSubmitRunnable(ObjectRef confirmationDialog, EmailChangePersonalDataActivity activity) {
        this.confirmationDialog = confirmationDialog;
        this.activity = activity;
    }

    @Override
    public void run() {
        Dialog existingDialog = (Dialog) confirmationDialog.element;
        if (existingDialog != null) {
            // The holder keeps the dismissed dialog, so the null check below skips building a
            // second one.
            existingDialog.dismiss();
        }

        if (confirmationDialog.element == null) {
            DialogHelper.Companion factory = DialogHelper.Companion;
            String okLabel = activity.getString(R.string.btn_submit_text);
            Intrinsics.checkNotNullExpressionValue(okLabel, "getString(R.string.btn_submit_text)");
            // The static label on DialogHelper is assigned before createConfirmDialog is called,
            // and it remains set for any later dialog.
            DialogHelper.okButtonText = okLabel;

            Dialog dialog = factory.createConfirmDialog(
                    R.string.msg_confirmation_submit_change_personal_data,
                    activity,
                    new EmailChangeDialogListener(confirmationDialog, activity));
            // The dialog is stored before show, so EmailChangeDialogListener, which holds the same
            // reference, can reach it.
            confirmationDialog.element = dialog;
            dialog.show();
        }
    }
}
