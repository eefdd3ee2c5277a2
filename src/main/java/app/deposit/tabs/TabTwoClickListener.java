/*
 * Click handler for one notification tab. It calls selectInfoTab on the fragment unless currentTab
 * already equals 4.
 */
package app.deposit.tabs;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class TabTwoClickListener implements View.OnClickListener {
    public final NotificationFragment fragment;

    public TabTwoClickListener(NotificationFragment notificationFragment) {
        this.fragment = notificationFragment;
    }

    @Override
    public final void onClick(View view) {
        NotificationFragment notificationFragment = this.fragment;
        Intrinsics.checkNotNullParameter(notificationFragment, "this$0");
        // A currentTab of 4 skips the call, so repeat taps leave the fragment unchanged.
        if (notificationFragment.currentTab != 4) {
            notificationFragment.selectInfoTab();
        }
    }
}
