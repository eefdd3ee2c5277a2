/*
 * Runnable that sets VoucherDetailActivity's backPressed flag back to false; whoever posts it
 * decides when that happens.
 */
package app.ui.listener;

import com.elvera.mbanking.activity.VoucherDetailActivity;

public final class VoucherResetRunnable implements Runnable {
    public final VoucherDetailActivity activity;

    public VoucherResetRunnable(VoucherDetailActivity voucherDetailActivity) {
        this.activity = voucherDetailActivity;
    }

    @Override
    public final void run() {
        activity.backPressed = false;
    }
}
