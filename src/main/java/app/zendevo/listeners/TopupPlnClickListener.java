/*
 * Icon handler on the top-up screen that opens PLNPrepaidActivity with the activity's current
 * favorite number. Unlike the KVision and Telco handlers, the extra key here is
 * extra_favorite_number, not extra_data_from_favorite.
 */
package app.zendevo.listeners;

import android.view.View;

import com.elvera.mbanking.customview.MNCIconText;
import com.elvera.mbanking.view.pln.PLNPrepaidActivity;
import com.elvera.mbanking.view.zendevo.ZendeVoActivity;

import app.util.AppUtils;

public final class TopupPlnClickListener implements MNCIconText.IconClickListener {

    public final ZendeVoActivity topupActivity;

    public TopupPlnClickListener(ZendeVoActivity topupActivity) {
        this.topupActivity = topupActivity;
    }

    @Override
    public final void onIconClicked(View view) {
        String favoriteNumber = topupActivity.favoriteNumber;
        AppUtils.startActivityWithExtra(topupActivity, "context", favoriteNumber, "favoriteNumber", topupActivity,
                PLNPrepaidActivity.class, "extra_favorite_number", favoriteNumber);
    }
}
