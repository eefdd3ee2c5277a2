/*
 * Icon handler that opens GeneralEWalletTopUpActivity with ewalletType set to ovo. The intent
 * comes from AppUtils.createTopupIntent, and the favorite number is attached before launch.
 */
package app.zendevo.listeners;

import android.content.Intent;
import android.view.View;

import com.elvera.mbanking.customview.MNCIconText;
import com.elvera.mbanking.view.ewallet.GeneralEWalletTopUpActivity;
import com.elvera.mbanking.view.zendevo.ZendeVoActivity;

import app.util.AppUtils;

public final class TopupOvoClickListener implements MNCIconText.IconClickListener {

    public final ZendeVoActivity topupActivity;

    public TopupOvoClickListener(ZendeVoActivity topupActivity) {
        this.topupActivity = topupActivity;
    }

    @Override
    public final void onIconClicked(View view) {
        Intent i = AppUtils.createTopupIntent(topupActivity, "this$0", topupActivity, GeneralEWalletTopUpActivity.class, "ewalletType", "ovo");
        // The number is attached even when empty. The receiving screen gets it under
        // extra_data_from_favorite, as with the LinkAja handler.
        i.putExtra("extra_data_from_favorite", topupActivity.favoriteNumber);
        topupActivity.startActivity(i);
    }
}
