/*
 * Click handler for one tab of the notification fragment. It calls selectNotifTab unless
 * currentTab is already 1.
 */
package app.deposit.tabs;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class TabOneAltClickListener implements View.OnClickListener {
    public final NotificationFragment fragment;

    public TabOneAltClickListener(NotificationFragment notificationFragment) {
        this.fragment = notificationFragment;
    }

    @Override
    public final void onClick(View view) {
        NotificationFragment notificationFragment = this.fragment;
        Intrinsics.checkNotNullParameter(notificationFragment, "this$0");
        // When currentTab holds 1, the click is ignored, so a repeat tap does not select the tab
        // again.
        if (notificationFragment.currentTab != 1) {
            notificationFragment.selectNotifTab();
        }
    }
}
