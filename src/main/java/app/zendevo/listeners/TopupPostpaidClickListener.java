/*
 * Icon handler on the top-up screen for postpaid bills. It opens one of two screens depending on
 * whether the activity holds a favorite number.
 */
package app.zendevo.listeners;

import android.content.Intent;
import android.view.View;

import com.elvera.mbanking.customview.MNCIconText;
import com.elvera.mbanking.view.cyviZo.CyviZoFormActivity;
import com.elvera.mbanking.view.cyviZo.CyviZoProductsActivity;
import com.elvera.mbanking.view.zendevo.ZendeVoActivity;

import app.util.AppUtils;

public final class TopupPostpaidClickListener implements MNCIconText.IconClickListener {

    public final ZendeVoActivity topupActivity;

    public TopupPostpaidClickListener(ZendeVoActivity topupActivity) {
        this.topupActivity = topupActivity;
    }

    @Override
    public final void onIconClicked(View view) {
        // With a favorite number go straight to the form, otherwise let the user pick a product
        if (topupActivity.favoriteNumber.length() > 0) {
            String favoriteNumber = topupActivity.favoriteNumber;
            // The favorite is also saved as the activity's postpaidNumber before the form opens.
            // For example, favoriteNumber "0812" sets postpaidNumber to "0812" and sends "0812"
            // under extra_data_from_favorite.
            topupActivity.postpaidNumber = favoriteNumber;
            AppUtils.startActivityWithExtra(topupActivity, "context", favoriteNumber, "favoriteNumber", topupActivity,
                    CyviZoFormActivity.class, "extra_data_from_favorite", favoriteNumber);
        } else {
            // No extra is passed here, and postpaidNumber is left unchanged.
            topupActivity.startActivity(new Intent(topupActivity, CyviZoProductsActivity.class));
        }
    }
}
