/*
 * Calls preferenceHelper.showLoading on MerchantDetailActivity when run. Its body matches
 * MerchantDetailLoadRunnable, so either raises the same indicator.
 */
package app.ui.listener;

import com.elvera.mbanking.activity.MerchantDetailActivity;

public final class MerchantDetailRunnable implements Runnable {
    public final MerchantDetailActivity activity;

    public MerchantDetailRunnable(MerchantDetailActivity merchantDetailActivity) {
        this.activity = merchantDetailActivity;
    }

    @Override
    public final void run() {
        activity.preferenceHelper.showLoading(activity);
    }
}
