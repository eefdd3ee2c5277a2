/*
 * Shows the loading indicator on MerchantDetailActivity through its preferenceHelper. Posted to
 * the UI thread, it lets code running off that thread raise the indicator.
 */
package app.ui.listener;

import com.elvera.mbanking.activity.MerchantDetailActivity;

public final class MerchantDetailLoadRunnable implements Runnable {
    public final MerchantDetailActivity activity;

    public MerchantDetailLoadRunnable(MerchantDetailActivity merchantDetailActivity) {
        this.activity = merchantDetailActivity;
    }

    @Override
    public final void run() {
        activity.preferenceHelper.showLoading(activity);
    }
}
