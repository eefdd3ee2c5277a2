/*
 * Icon handler that opens VAFormNewActivity. The intent comes from AppUtils.createTopupIntent with
 * flag_mnc set to mnc_fin, which is one of the flag values VirtualAccountNumberListener maps to
 * the customer-number prompt.
 */
package app.zendevo.listeners;

import android.content.Intent;
import android.view.View;

import com.elvera.mbanking.activity.VAFormNewActivity;
import com.elvera.mbanking.customview.MNCIconText;
import com.elvera.mbanking.view.zendevo.ZendeVoActivity;

import app.util.AppUtils;

public final class TopupVaFormClickListener implements MNCIconText.IconClickListener {

    public final ZendeVoActivity topupActivity;

    public TopupVaFormClickListener(ZendeVoActivity topupActivity) {
        this.topupActivity = topupActivity;
    }

    @Override
    public final void onIconClicked(View view) {
        Intent i = AppUtils.createTopupIntent(topupActivity, "this$0", topupActivity, VAFormNewActivity.class, "flag_mnc", "mnc_fin");
        // The favorite number is attached even when empty, under extra_data_from_favorite.
        i.putExtra("extra_data_from_favorite", topupActivity.favoriteNumber);
        topupActivity.startActivity(i);
    }
}
