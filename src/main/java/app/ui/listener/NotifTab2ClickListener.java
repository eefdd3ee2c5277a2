/*
 * On click, switches the notification screen to the promo tab through selectPromoTab. It does
 * nothing if selectedTab is already 2.
 */
package app.ui.listener;

import android.view.View;

import com.elvera.mbanking.activity.NotifActivity;

public final class NotifTab2ClickListener implements View.OnClickListener {
    public final NotifActivity activity;

    public NotifTab2ClickListener(NotifActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(View it) {
        if (this.activity.selectedTab != 2) {
            this.activity.selectPromoTab();
        }
    }
}
