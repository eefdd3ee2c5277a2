/*
 * Icon handler that opens the general e-wallet top-up screen for LinkAja.
 * AppUtils.createTopupIntent builds the intent with ewalletType set to linkaja. The activity's
 * favorite number is then added before launch.
 */
package app.zendevo.listeners;

import android.content.Intent;
import android.view.View;

import com.elvera.mbanking.customview.MNCIconText;
import com.elvera.mbanking.view.ewallet.GeneralEWalletTopUpActivity;
import com.elvera.mbanking.view.zendevo.ZendeVoActivity;

import app.util.AppUtils;

public final class TopupLinkAjaClickListener implements MNCIconText.IconClickListener {

    public final ZendeVoActivity topupActivity;

    public TopupLinkAjaClickListener(ZendeVoActivity topupActivity) {
        this.topupActivity = topupActivity;
    }

    @Override
    public final void onIconClicked(View view) {
        Intent i = AppUtils.createTopupIntent(topupActivity, "this$0", topupActivity, GeneralEWalletTopUpActivity.class, "ewalletType", "linkaja");
        // favoriteNumber is read at tap time and can be empty, as the postpaid handler shows. It
        // is attached either way.
        i.putExtra("extra_data_from_favorite", topupActivity.favoriteNumber);
        topupActivity.startActivity(i);
    }
}
