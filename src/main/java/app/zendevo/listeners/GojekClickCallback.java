package app.zendevo.listeners;

import android.content.Intent;
import android.view.View;

import com.elvera.mbanking.customview.MNCIconText;
import com.elvera.mbanking.mvvm.presentation.prepaid.view.PrepaidFormActivity;
import com.elvera.mbanking.mvvm.presentation.prepaid.view.PrepaidState;
import com.elvera.mbanking.view.zendevo.ZendeVoActivity;

/**
 * Gojek icon of the top-up and pay menu: the driver top-up form for product "gopay-driver", carrying the
 * favorite number picked on the menu.
 */
public final class GojekClickCallback implements MNCIconText.IconClickListener {

    public final ZendeVoActivity topupActivity;

    public GojekClickCallback(ZendeVoActivity topupActivity) {
        this.topupActivity = topupActivity;
    }

    @Override
    public final void onIconClicked(View view) {
        PrepaidState.INSTANCE.setProduct("gopay-driver");
        Intent intent = new Intent(topupActivity, PrepaidFormActivity.class);
        intent.putExtra("FAVORITE NUMBER", topupActivity.favoriteNumber);
        topupActivity.startActivity(intent);
    }
}
