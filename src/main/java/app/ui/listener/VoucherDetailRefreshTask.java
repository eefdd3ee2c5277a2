/*
 * Runnable that, when run, shows a loading indicator for the voucher detail screen. It reaches
 * preferenceHelper through the BaseShakeActivity type.
 */
package app.ui.listener;

import com.elvera.mbanking.activity.VoucherDetailActivity;

import app.ui.callbacks.BaseShakeActivity;

public final class VoucherDetailRefreshTask implements Runnable {

    public final VoucherDetailActivity activity;

    public VoucherDetailRefreshTask(VoucherDetailActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void run() {
        BaseShakeActivity activity = this.activity;
        activity.preferenceHelper.showLoading(activity);
    }
}
