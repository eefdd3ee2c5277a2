package app.zendevo.listeners;

import android.content.Intent;
import android.view.View;

import com.elvera.mbanking.customview.MNCIconText;
import com.elvera.mbanking.mvvm.presentation.postpaid.pdam.view.PdamFormActivity;
import com.elvera.mbanking.view.zendevo.ZendeVoActivity;

/**
 * PDAM icon of the top-up and pay menu: the PDAM bill form, carrying the favorite number picked on
 * the menu.
 */
public final class PdamClickCallback implements MNCIconText.IconClickListener {

    public final ZendeVoActivity topupActivity;

    public PdamClickCallback(ZendeVoActivity topupActivity) {
        this.topupActivity = topupActivity;
    }

    @Override
    public final void onIconClicked(View view) {
        Intent intent = new Intent(topupActivity, PdamFormActivity.class);
        intent.putExtra("FAVORITE NUMBER", topupActivity.favoriteNumber);
        topupActivity.startActivity(intent);
    }
}
