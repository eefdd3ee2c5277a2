package app.zendevo.listeners;

import android.view.View;

import com.elvera.mbanking.customview.MNCIconText;
import com.elvera.mbanking.view.cardlessbiller.CardLessBillerActivity;
import com.elvera.mbanking.view.zendevo.ZendeVoActivity;

/**
 * Cash deposit icon of the top-up and pay menu: the cardless screen of type "1" (deposit), titled
 * with the icon's text on one line.
 */
public final class CashDepositClickCallback implements MNCIconText.IconClickListener {

    public final ZendeVoActivity topupActivity;

    public CashDepositClickCallback(ZendeVoActivity topupActivity) {
        this.topupActivity = topupActivity;
    }

    @Override
    public final void onIconClicked(View view) {
        String cardLessTitle = topupActivity.getBinding().tvCashDeposit.getIconTitle().replace("\n", " ");
        topupActivity.startActivity(CardLessBillerActivity.createIntent(topupActivity, cardLessTitle, "1"));
    }
}
