/*
 * Task that clears the backPressed flag on NotificationInfoActivity when run. It reads nothing and
 * sets the flag to false whatever its current value.
 */
package app.notification;

import com.elvera.mbanking.view.notifInfo.NotificationInfoActivity;

import kotlin.jvm.internal.Intrinsics;

public final class NotificationInfoFlagReset implements Runnable {
    public final NotificationInfoActivity activity;

    public NotificationInfoFlagReset(NotificationInfoActivity notificationInfoActivity) {
        this.activity = notificationInfoActivity;
    }

    @Override
    public final void run() {
        NotificationInfoActivity notificationInfoActivity = this.activity;
        Intrinsics.checkNotNullParameter(notificationInfoActivity, "this$0");
        notificationInfoActivity.backPressed = false;
    }
}
