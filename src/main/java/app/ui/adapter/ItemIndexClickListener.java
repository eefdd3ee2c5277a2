/*
 * Reports a notification tap to the adapter's listener with the item and the position captured
 * when the listener was created. No null checks run here, and the position passed is the bind-time
 * one, not the row's position at click time.
 */
package app.ui.adapter;

import android.view.View;

import app.model.NotificationItem;

public final class ItemIndexClickListener implements View.OnClickListener {
    public final NotificationAdapter parent;
    public final NotificationItem item;
    public final int position;

    public ItemIndexClickListener(NotificationAdapter notificationAdapter, NotificationItem notificationItem, int position) {
        this.parent = notificationAdapter;
        this.item = notificationItem;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        NotificationAdapter notificationAdapter = this.parent;
        NotificationItem notificationItem = this.item;
        int position = this.position;
        notificationAdapter.listener.onNotificationClick(notificationItem, position);
    }
}
