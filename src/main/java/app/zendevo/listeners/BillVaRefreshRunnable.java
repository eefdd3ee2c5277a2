/*
 * Runnable that only shows the loading dialog on the VA confirmation screen. BillVaResultRunnable
 * later dismisses a dialog through the same tools object.
 */
package app.zendevo.listeners;

import com.elvera.mbanking.view.zendevo.BillVAConfirmationActivity;

public final class BillVaRefreshRunnable implements Runnable {

    public final BillVAConfirmationActivity activity;

    public BillVaRefreshRunnable(BillVAConfirmationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.getTools().showLoadingDialog(activity);
    }
}
