/*
 * Close-icon handler for KtaSimulationFragment's term picker; it dismisses whichever dialog the
 * fragment's dialog field holds when clicked.
 */
package app.api2;

import android.view.View;

public class DialogDismissClickListener2 implements View.OnClickListener {
    public final KtaSimulationFragment dialog;

    public DialogDismissClickListener2(KtaSimulationFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dialog.dismiss();

    }
}
