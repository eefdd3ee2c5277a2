/*
 * Icon handler on the top-up screen that opens TelcoActivity. The helper passes the activity's
 * current favorite number under extra_data_from_favorite. The value is read at tap time and may be
 * empty.
 */
package app.zendevo.listeners;

import android.view.View;

import com.elvera.mbanking.customview.MNCIconText;
import com.elvera.mbanking.view.telco.TelcoActivity;
import com.elvera.mbanking.view.zendevo.ZendeVoActivity;

import app.util.AppUtils;

public final class TopupTelcoClickListener implements MNCIconText.IconClickListener {

    public final ZendeVoActivity topupActivity;

    public TopupTelcoClickListener(ZendeVoActivity topupActivity) {
        this.topupActivity = topupActivity;
    }

    @Override
    public final void onIconClicked(View view) {
        String favoriteNumber = topupActivity.favoriteNumber;
        AppUtils.startActivityWithExtra(topupActivity, "context", favoriteNumber, "favoriteNumber", topupActivity,
                TelcoActivity.class, "extra_data_from_favorite", favoriteNumber);
    }
}
