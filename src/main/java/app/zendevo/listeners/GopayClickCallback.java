package app.zendevo.listeners;

import android.content.Intent;
import android.view.View;

import com.elvera.mbanking.customview.MNCIconText;
import com.elvera.mbanking.view.ewallet.GeneralEWalletTopUpActivity;
import com.elvera.mbanking.view.zendevo.ZendeVoActivity;

import app.util.AppUtils;

/**
 * GoPay icon of the top-up and pay menu: the e-wallet top-up screen with ewalletType "go-pay", carrying
 * the favorite number picked on the menu.
 */
public final class GopayClickCallback implements MNCIconText.IconClickListener {

    public final ZendeVoActivity topupActivity;

    public GopayClickCallback(ZendeVoActivity topupActivity) {
        this.topupActivity = topupActivity;
    }

    @Override
    public final void onIconClicked(View view) {
        Intent i = AppUtils.createTopupIntent(topupActivity, "this$0", topupActivity, GeneralEWalletTopUpActivity.class, "ewalletType", "go-pay");
        i.putExtra("extra_data_from_favorite", topupActivity.favoriteNumber);
        topupActivity.startActivity(i);
    }
}
