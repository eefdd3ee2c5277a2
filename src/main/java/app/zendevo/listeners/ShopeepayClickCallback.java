package app.zendevo.listeners;

import android.content.Intent;
import android.view.View;

import com.elvera.mbanking.customview.MNCIconText;
import com.elvera.mbanking.view.ewallet.GeneralEWalletTopUpActivity;
import com.elvera.mbanking.view.zendevo.ZendeVoActivity;

import app.util.AppUtils;

/**
 * ShopeePay icon of the top-up and pay menu: the e-wallet top-up screen with ewalletType "shopee-pay", carrying
 * the favorite number picked on the menu.
 */
public final class ShopeepayClickCallback implements MNCIconText.IconClickListener {

    public final ZendeVoActivity topupActivity;

    public ShopeepayClickCallback(ZendeVoActivity topupActivity) {
        this.topupActivity = topupActivity;
    }

    @Override
    public final void onIconClicked(View view) {
        Intent i = AppUtils.createTopupIntent(topupActivity, "this$0", topupActivity, GeneralEWalletTopUpActivity.class, "ewalletType", "shopee-pay");
        i.putExtra("extra_data_from_favorite", topupActivity.favoriteNumber);
        topupActivity.startActivity(i);
    }
}
