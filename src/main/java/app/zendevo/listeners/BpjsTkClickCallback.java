package app.zendevo.listeners;

import android.content.Intent;
import android.view.View;

import com.elvera.mbanking.customview.MNCIconText;
import com.elvera.mbanking.view.bpjstk.view.RALNEFENActivity;
import com.elvera.mbanking.view.zendevo.ZendeVoActivity;

/**
 * BPJS TK icon of the top-up and pay menu: opens RALNEFENActivity.
 */
public final class BpjsTkClickCallback implements MNCIconText.IconClickListener {

    public final ZendeVoActivity topupActivity;

    public BpjsTkClickCallback(ZendeVoActivity topupActivity) {
        this.topupActivity = topupActivity;
    }

    @Override
    public final void onIconClicked(View view) {
        Intent intent = new Intent(topupActivity, RALNEFENActivity.class);
        intent.putExtra("extra_data_from_favorite", topupActivity.favoriteNumber);
        topupActivity.startActivity(intent);
    }
}
