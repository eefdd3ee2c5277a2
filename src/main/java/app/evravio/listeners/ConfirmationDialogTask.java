/*
 * Runnable that shows the supplementary card submit confirmation. It keeps the dialog in an
 * ObjectRef that is also handed to EvraVioDialogAction, so the confirm action can reach the same
 * dialog instance.
 */
package app.evravio.listeners;

import android.app.Dialog;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.evraVio.EvraVioV2Activity;

import kotlin.jvm.internal.Ref;

import app.ui.callbacks.DialogHelper;

public final class ConfirmationDialogTask implements Runnable {
    public final Ref.ObjectRef confirmationDialog;
    public final EvraVioV2Activity activity;

    public ConfirmationDialogTask(Ref.ObjectRef confirmationDialog, EvraVioV2Activity activity) {
        this.confirmationDialog = confirmationDialog;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Ref.ObjectRef confirmationDialog = this.confirmationDialog;
        EvraVioV2Activity activity = this.activity;
        Dialog shownDialog = (Dialog) confirmationDialog.element;
        // A dialog already held in the ref is dismissed, and because element then stays non-null,
        // no replacement is built.
        if (shownDialog != null) {
            shownDialog.dismiss();
        }
        // A new dialog is only built when none was created yet
        if (confirmationDialog.element == null) {
            DialogHelper.Companion companion = DialogHelper.Companion;
            String string = activity.getString(R.string.btn_submit_text);
            // The static OK button text must be set before createConfirmDialog, so the new dialog
            // picks up the submit label.
            DialogHelper.okButtonText = string;
            Dialog dialog = companion.createConfirmDialog(R.string.msg_confirmation_submit_supplementary_card, activity,
                    new EvraVioDialogAction(confirmationDialog, activity));
            // Stored before show, so the action sharing this ref already sees the dialog it
            // belongs to.
            confirmationDialog.element = dialog;
            dialog.show();
        }
    }
}
