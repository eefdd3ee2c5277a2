/*
 * Icon handler on the top-up screen that opens KVisionActivity. The helper passes the activity's
 * favorite number under extra_data_from_favorite. The number is read at tap time, so it reflects
 * whatever favoriteNumber holds when the icon is pressed.
 */
package app.zendevo.listeners;

import android.view.View;

import com.elvera.mbanking.customview.MNCIconText;
import com.elvera.mbanking.view.kvision.KVisionActivity;
import com.elvera.mbanking.view.zendevo.ZendeVoActivity;

import app.util.AppUtils;

public final class TopupKVisionClickListener implements MNCIconText.IconClickListener {

    public final ZendeVoActivity topupActivity;

    public TopupKVisionClickListener(ZendeVoActivity topupActivity) {
        this.topupActivity = topupActivity;
    }

    @Override
    public final void onIconClicked(View view) {
        String favoriteNumber = topupActivity.favoriteNumber;
        AppUtils.startActivityWithExtra(topupActivity, "context", favoriteNumber, "favoriteNumber", topupActivity,
                KVisionActivity.class, "extra_data_from_favorite", favoriteNumber);
    }
}
