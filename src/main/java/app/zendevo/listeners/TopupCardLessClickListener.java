/*
 * Icon handler on the top-up screen that opens CardLessBillerActivity. It passes the cash
 * withdrawal icon's title as the toolbar title, along with a cardless type.
 */
package app.zendevo.listeners;

import android.content.Intent;
import android.view.View;

import com.elvera.mbanking.customview.MNCIconText;
import com.elvera.mbanking.view.cardlessbiller.CardLessBillerActivity;
import com.elvera.mbanking.view.zendevo.ZendeVoActivity;


public final class TopupCardLessClickListener implements MNCIconText.IconClickListener {

    public final ZendeVoActivity topupActivity;

    public TopupCardLessClickListener(ZendeVoActivity topupActivity) {
        this.topupActivity = topupActivity;
    }

    @Override
    public final void onIconClicked(View view) {
        // The icon title may span two lines; the toolbar shows it on one
        String cardLessTitle = kotlin.text.StringsKt.replace(topupActivity.getBinding().tvCashWithdrawal.getIconTitle(), "\n", " ", false);
        Intent intent = new Intent(topupActivity, CardLessBillerActivity.class);
        intent.putExtra("card_less_toolbar_title_extra", cardLessTitle);
        // The type is sent as the string "2", not an int, so the receiver has to read it as a
        // string extra.
        intent.putExtra("extra_card_less_type", "2");
        topupActivity.startActivity(intent);
    }
}
