/*
 * On click, switches the notification screen to the transaction tab through selectTransactionTab.
 * It does nothing if selectedTab is already 1.
 */
package app.ui.listener;

import android.view.View;

import com.elvera.mbanking.activity.NotifActivity;

public final class NotifTab1ClickListener implements View.OnClickListener {
    public final NotifActivity activity;

    public NotifTab1ClickListener(NotifActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(View it) {
        if (this.activity.selectedTab != 1) {
            this.activity.selectTransactionTab();
        }
    }
}
