/*
 * Closes the open dialog on the activation success screen, then opens the maintenance dialog.
 * Dismissing first keeps the new dialog from being closed by that call.
 */
package app.activation.callbacks;

import com.elvera.mbanking.view.activation.ActivationSuccessActivity;

public final class ActivationSuccessFinishRunnable implements Runnable {

    public final ActivationSuccessActivity activity;

    public ActivationSuccessFinishRunnable(ActivationSuccessActivity ref) {
        this.activity = ref;
    }

    @Override
    public final void run() {
        ActivationSuccessActivity self = activity;
        self.getTools().dismissDialog();
        self.getTools().showMaintenanceDialog(self);
    }
}
