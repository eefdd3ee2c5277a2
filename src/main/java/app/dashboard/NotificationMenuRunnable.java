/*
 * Switches HomeActivity to its Notification tab when a notification is waiting. A stored channel
 * notification is checked first. If there is none, a stored foreground notification is checked,
 * but only when the globals have no extras. The value found is cleared, the nav_notification item
 * is checked, the session is verified and the header is set, and then the Notification fragment is
 * shown.
 */
package app.dashboard;

import com.elvera.mbanking.databinding.ActivityHomeBinding;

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
        homeActivity.getGlobals().getValue().getChannelNotif(homeActivity);
        // A non-empty channel value takes priority. It is reset to an empty string, so a later run
        // does not take this branch again.
        if (!Intrinsics.areEqual(homeActivity.getGlobals().getValue().getChannelNotif(homeActivity), "")) {
            homeActivity.getGlobals().getValue().saveChannelNotif(homeActivity, "");
            ((ActivityHomeBinding) homeActivity.getBinding()).nav.getMenu().findItem(R.id.nav_notification).setChecked(true);
            homeActivity.redirectToLoginIfSessionEnded();
            homeActivity.updateHeaderForTab("Notification");
        } else {
            // When extras are present, the foreground value is not checked and the tab opens
            // anyway.
            if (homeActivity.getGlobals().getValue().extras == null) {
                homeActivity.getGlobals().getValue().getForegroundNotif(homeActivity);
                // The comparison ignores case; only an empty foreground value ends the run without
                // opening any tab.
                if (kotlin.text.StringsKt.equals(homeActivity.getGlobals().getValue().getForegroundNotif(homeActivity), "", true)) {
                    return;
                }
            }
            homeActivity.getGlobals().getValue().saveForegroundNotif(homeActivity, "");
            ((ActivityHomeBinding) homeActivity.getBinding()).nav.getMenu().findItem(R.id.nav_notification).setChecked(true);
            homeActivity.redirectToLoginIfSessionEnded();
            homeActivity.updateHeaderForTab("Notification");
            ((ActivityHomeBinding) homeActivity.getBinding()).nav.getMenu().findItem(R.id.nav_notification).setChecked(true);
        }
        // Both branches reach this line.
        homeActivity.showTab(homeActivity.getNotificationFragment(), "Notification");
    }
}
