/*
 * Dismisses the AlertDialog that HomeActivity holds in currentDialog whenever the listened-to
 * dialog is cancelled.
 */
package app.dashboard;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.elvera.mbanking.view.dashboard.HomeActivity;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final HomeActivity activity;

    public DialogCancelListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        HomeActivity activity = this.activity;
        AlertDialog alertDialog = activity.currentDialog;
        // currentDialog may be unset; then the cancel has no further effect.
        if (alertDialog != null) {
            alertDialog.dismiss();
        }
    }
}
