package app.dashboard;

import app.ui.binding.MainDrawerBinding2;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.dashboard.HomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationMenuRunnable implements Runnable {
    public final HomeActivity activity;

    public NotificationMenuRunnable(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final void run() {
        HomeActivity homeActivity = this.activity;
        homeActivity.getGlobals().getNotificationTarget(homeActivity);
        // A pending notification target is handled first. It is cleared before the tab switch, so
        // it is consumed only once.
        if (!Intrinsics.areEqual(homeActivity.getGlobals().getNotificationTarget(homeActivity), "")) {
            homeActivity.getGlobals().setNotificationTarget(homeActivity, "");
            ((MainDrawerBinding2) homeActivity.getBinding()).bottomNav.getMenu().findItem(R.id.nav_notification).setChecked(true);
            homeActivity.redirectToLoginIfSessionEnded();
            homeActivity.updateHeaderForTab("Notification");
        } else {
            // With no target and no notificationData, the stored payload is checked. When f holds
            // for it, the method returns without switching tabs.
            if (homeActivity.getGlobals().notificationData == null) {
                homeActivity.getGlobals().getNotificationPayload(homeActivity);
                if (kotlin.text.StringsKt.equals(homeActivity.getGlobals().getNotificationPayload(homeActivity), "", true)) {
                    return;
                }
            }
            // The payload is cleared before the switch, just as the target is cleared in the other
            // branch.
            homeActivity.getGlobals().setNotificationPayload(homeActivity, "");
            ((MainDrawerBinding2) homeActivity.getBinding()).bottomNav.getMenu().findItem(R.id.nav_notification).setChecked(true);
            homeActivity.redirectToLoginIfSessionEnded();
            homeActivity.updateHeaderForTab("Notification");
            ((MainDrawerBinding2) homeActivity.getBinding()).bottomNav.getMenu().findItem(R.id.nav_notification).setChecked(true);
        }
        // Both branches that get this far end by showing the notification fragment.
        homeActivity.showTab(homeActivity.getNotificationFragment(), "Notification");
    }
}
