/*
 * Switches the notification screen to its voucher tab when clicked. Tab index 3 marks the voucher
 * tab. The activity's selectedTab field is shared with the other tab listeners. After switching,
 * all three other tabs are greyed and the voucher tab is drawn as active.
 */
package app.ui.listener;

import android.view.View;

import app.voucher.ui.VoucherFragment;
import app.util.AppUtils;
import com.elvera.mbanking.R;
import com.elvera.mbanking.activity.NotifActivity;

public final class NotifTabClickListener implements View.OnClickListener {

    public final NotifActivity activity;

    public NotifTabClickListener(NotifActivity appContext) {
        this.activity = appContext;
    }

    @Override
    public final void onClick(View view) {
        // Clicking an already selected voucher tab does nothing, so the fragment is not rebuilt.
        if (this.activity.selectedTab != 3) {
            // The index is set before the fragment is shown, so other listeners see the new tab.
            this.activity.selectedTab = 3;
            this.activity.showFragment(new VoucherFragment());
            AppUtils.setTextColorFromResource(this.activity, R.color.colorGreyish, this.activity.transactionTab);
            this.activity.transactionTab.setBackgroundResource(R.drawable.tab_button_unactive);
            AppUtils.setTextColorFromResource(this.activity, R.color.colorGreyish,
                    this.activity.promoTab);
            this.activity.promoTab.setBackgroundResource(R.drawable.tab_button_unactive);
            AppUtils.setTextColorFromResource(this.activity, R.color.colorGreyish, this.activity.informasiTab);
            this.activity.informasiTab.setBackgroundResource(R.drawable.tab_button_unactive);
            // Text color and background are set in pairs so each tab's label and button stay
            // consistent.
            AppUtils.setTextColorFromResource(this.activity, R.color.colorWhite, this.activity.voucherTab);
            this.activity.voucherTab.setBackgroundResource(R.drawable.tab_button_active);
        }

    }
}
