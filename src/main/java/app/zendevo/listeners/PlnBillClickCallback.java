package app.zendevo.listeners;

import android.content.Intent;
import android.view.View;

import com.elvera.mbanking.customview.MNCIconText;
import com.elvera.mbanking.view.billstopay.plnpostpaid.view.BillActivity;
import com.elvera.mbanking.view.zendevo.ZendeVoActivity;

/**
 * PLN bill icon of the top-up and pay menu: opens BillActivity.
 */
public final class PlnBillClickCallback implements MNCIconText.IconClickListener {

    public final ZendeVoActivity topupActivity;

    public PlnBillClickCallback(ZendeVoActivity topupActivity) {
        this.topupActivity = topupActivity;
    }

    @Override
    public final void onIconClicked(View view) {
        Intent intent = new Intent(topupActivity, BillActivity.class);
        intent.putExtra("extra_data_from_favorite", topupActivity.favoriteNumber);
        topupActivity.startActivity(intent);
    }
}
