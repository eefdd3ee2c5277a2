package app.zendevo.listeners;

import android.content.Intent;
import android.view.View;

import com.elvera.mbanking.activity.VAFormNewActivity;
import com.elvera.mbanking.customview.MNCIconText;
import com.elvera.mbanking.view.zendevo.ZendeVoActivity;

import app.util.AppUtils;

/**
 * Insurance icon of the top-up and pay menu: the virtual account form for flag_mnc "mnc_ins", carrying the
 * favorite number picked on the menu.
 */
public final class InsuranceClickCallback implements MNCIconText.IconClickListener {

    public final ZendeVoActivity topupActivity;

    public InsuranceClickCallback(ZendeVoActivity topupActivity) {
        this.topupActivity = topupActivity;
    }

    @Override
    public final void onIconClicked(View view) {
        Intent i = AppUtils.createTopupIntent(topupActivity, "this$0", topupActivity, VAFormNewActivity.class, "flag_mnc", "mnc_ins");
        i.putExtra("extra_data_from_favorite", topupActivity.favoriteNumber);
        topupActivity.startActivity(i);
    }
}
