package app.zendevo.listeners;

import android.content.Intent;
import android.view.View;

import com.elvera.mbanking.activity.VAFormNewActivity;
import com.elvera.mbanking.customview.MNCIconText;
import com.elvera.mbanking.view.zendevo.ZendeVoActivity;

import app.util.AppUtils;

/**
 * Multi icon of the top-up and pay menu: the virtual account form for flag_mnc "mnc_multi", carrying the
 * favorite number picked on the menu.
 */
public final class MultiClickCallback implements MNCIconText.IconClickListener {

    public final ZendeVoActivity topupActivity;

    public MultiClickCallback(ZendeVoActivity topupActivity) {
        this.topupActivity = topupActivity;
    }

    @Override
    public final void onIconClicked(View view) {
        Intent i = AppUtils.createTopupIntent(topupActivity, "this$0", topupActivity, VAFormNewActivity.class, "flag_mnc", "mnc_multi");
        i.putExtra("extra_data_from_favorite", topupActivity.favoriteNumber);
        topupActivity.startActivity(i);
    }
}
