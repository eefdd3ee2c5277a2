/*
 * On click, switches the notification screen to the fourth tab unless it is already selected. It
 * records selectedTab as 4, shows a new NotifFragment, and restyles the four tab views so that
 * only informasiTab looks active.
 */
package app.ui.listener;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.NotifActivity;

import app.api2.NotifFragment;
import app.util.AppUtils;

public final class NotifTab4ClickListener implements View.OnClickListener {
    public final NotifActivity activity;

    public NotifTab4ClickListener(NotifActivity act) {
        this.activity = act;
    }

    @Override
    public final void onClick(View it) {
        // This guard keeps a repeated tap from replacing the shown fragment with another new
        // instance.
        if (this.activity.selectedTab != 4) {
            this.activity.selectedTab = 4;
            this.activity.showFragment(new NotifFragment());
            NotifActivity act = this.activity;
            // The voucher, transaction and promo tabs get colorGreyish with the inactive
            // background, and informasiTab gets colorWhite with the active background.
            AppUtils.applyColor(act, R.color.colorGreyish, act.voucherTab);
            act = this.activity;
            act.voucherTab.setBackgroundResource(R.drawable.tab_button_unactive);
            act = this.activity;
            AppUtils.applyColor(act, R.color.colorGreyish, act.transactionTab);
            act = this.activity;
            act.transactionTab.setBackgroundResource(R.drawable.tab_button_unactive);
            act = this.activity;
            AppUtils.applyColor(act, R.color.colorGreyish, act.promoTab);
            act = this.activity;
            act.promoTab.setBackgroundResource(R.drawable.tab_button_unactive);
            act = this.activity;
            AppUtils.applyColor(act, R.color.colorWhite, act.informasiTab);
            act = this.activity;
            act.informasiTab.setBackgroundResource(R.drawable.tab_button_active);
        }
    }
}
