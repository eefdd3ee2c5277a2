/*
 * Shows the dialog the activity holds again when the bound view is tapped; if the activity has no
 * dialog yet, the tap does nothing.
 */
package app.alnonor.listeners;

import android.app.AlertDialog;
import android.view.View;

import com.elvera.mbanking.view.alnonor.AlnoNorActivity;

public final class ShowDialogListener implements View.OnClickListener {
    private final AlnoNorActivity activity;

    public ShowDialogListener(AlnoNorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog dialog = activity.getDialog();
        if (dialog != null) {
            dialog.show();
        }
    }
}
