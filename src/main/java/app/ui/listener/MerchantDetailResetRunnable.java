/*
 * Clears the activity's backPressed flag when run, so how long the flag stays set depends on when
 * this runnable is scheduled.
 */
package app.ui.listener;

import com.elvera.mbanking.activity.MerchantDetailActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MerchantDetailResetRunnable implements Runnable {
    public final MerchantDetailActivity activity;

    public MerchantDetailResetRunnable(MerchantDetailActivity merchantDetailActivity) {
        this.activity = merchantDetailActivity;
    }

    @Override
    public final void run() {
        MerchantDetailActivity merchantDetailActivity = this.activity;
        // This throws before touching the flag if the runnable was built with a null activity.
        Intrinsics.checkNotNullParameter(merchantDetailActivity, "this$0");
        merchantDetailActivity.backPressed = false;
    }
}
