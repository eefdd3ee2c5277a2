/*
 * Dismisses whichever dialog DepositSimulationFragment's dialog field holds at the moment of the
 * click.
 */
package app.api2;

import android.view.View;

public class DialogDismissClickListener implements View.OnClickListener {
    public final DepositSimulationFragment dialog;

    public DialogDismissClickListener(DepositSimulationFragment dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dialog.dismiss();
    }
}
