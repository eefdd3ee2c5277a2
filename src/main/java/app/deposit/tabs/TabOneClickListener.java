/*
 * Click handler for one notification tab. It calls selectPromoTab on the fragment unless
 * currentTab already equals 2.
 */
package app.deposit.tabs;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class TabOneClickListener implements View.OnClickListener {
    public final NotificationFragment fragment;

    public TabOneClickListener(NotificationFragment notificationFragment) {
        this.fragment = notificationFragment;
    }

    @Override
    public final void onClick(View view) {
        NotificationFragment notificationFragment = this.fragment;
        Intrinsics.checkNotNullParameter(notificationFragment, "this$0");
        // A currentTab of 2 makes the click do nothing, so selectPromoTab is skipped on repeat
        // taps.
        if (notificationFragment.currentTab != 2) {
            notificationFragment.selectPromoTab();
        }
    }
}
