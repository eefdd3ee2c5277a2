/*
 * Click handler for one notification tab. It calls selectVoucherTab on the fragment unless
 * currentTab already equals 3.
 */
package app.deposit.tabs;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class TabThreeClickListener implements View.OnClickListener {
    public final NotificationFragment fragment;

    public TabThreeClickListener(NotificationFragment notificationFragment) {
        this.fragment = notificationFragment;
    }

    @Override
    public final void onClick(View view) {
        NotificationFragment notificationFragment = this.fragment;
        Intrinsics.checkNotNullParameter(notificationFragment, "this$0");
        // When currentTab is 3, the tap is ignored and selectVoucherTab is not called again.
        if (notificationFragment.currentTab != 3) {
            notificationFragment.selectVoucherTab();
        }
    }
}
