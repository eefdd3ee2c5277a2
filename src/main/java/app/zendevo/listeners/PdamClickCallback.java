package app.zendevo.listeners;

import android.content.Intent;
import android.view.View;

import com.elvera.mbanking.customview.MNCIconText;
import com.elvera.mbanking.view.waterbill.WaterBillActivity;
import com.elvera.mbanking.view.zendevo.ZendeVoActivity;

/**
 * PDAM icon of the top-up and pay menu: opens WaterBillActivity.
 */
public final class PdamClickCallback implements MNCIconText.IconClickListener {

    public final ZendeVoActivity topupActivity;

    public PdamClickCallback(ZendeVoActivity topupActivity) {
        this.topupActivity = topupActivity;
    }

    @Override
    public final void onIconClicked(View view) {
        Intent intent = new Intent(topupActivity, WaterBillActivity.class);
        topupActivity.startActivity(intent);
    }
}
