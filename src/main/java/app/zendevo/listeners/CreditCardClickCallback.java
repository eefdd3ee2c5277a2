package app.zendevo.listeners;

import android.content.Intent;
import android.view.View;

import com.elvera.mbanking.customview.MNCIconText;
import com.elvera.mbanking.view.ccpayment.CCPaymentFormActivity;
import com.elvera.mbanking.view.zendevo.ZendeVoActivity;

/**
 * Credit card icon of the top-up and pay menu: opens CCPaymentFormActivity.
 */
public final class CreditCardClickCallback implements MNCIconText.IconClickListener {

    public final ZendeVoActivity topupActivity;

    public CreditCardClickCallback(ZendeVoActivity topupActivity) {
        this.topupActivity = topupActivity;
    }

    @Override
    public final void onIconClicked(View view) {
        Intent intent = new Intent(topupActivity, CCPaymentFormActivity.class);
        topupActivity.startActivity(intent);
    }
}
