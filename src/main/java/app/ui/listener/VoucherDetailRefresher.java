/*
 * Shows the loading dialog on the voucher detail screen through its utilities helper whenever this
 * runnable is run.
 */
package app.ui.listener;

import com.elvera.mbanking.activity.MyVoucherDetailActivity;

public final class VoucherDetailRefresher implements Runnable {

    public final MyVoucherDetailActivity activity;

    public VoucherDetailRefresher(MyVoucherDetailActivity appContext) {
        this.activity = appContext;
    }

    @Override
    public final void run() {
        this.activity.utils
                .showLoading(this.activity);
    }
}
