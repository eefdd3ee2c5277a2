/*
 * On click, opens a card list sheet with the activity's cards under the select-card-number title.
 * It makes the activity the sheet's listener and refreshes the activity's submit button.
 */
package app.upgradecard.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import app.ui.sheet.CardListSheet;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.upgradeCard.UpgradeCardV2Activity;

public final class CardSelectClickListener implements View.OnClickListener {
    public final UpgradeCardV2Activity activity;

    public CardSelectClickListener(UpgradeCardV2Activity upgradeCardV2Activity) {
        this.activity = upgradeCardV2Activity;
    }

    @Override
    public final void onClick(View view) {
        UpgradeCardV2Activity activity = this.activity;
        String string = activity.getString(R.string.title_select_card_number);
        CardListSheet cardListSheet = new CardListSheet(string, activity.getCardList());
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        cardListSheet.showIn(supportFragmentManager);
        // The listener is attached after showIn, so the activity receives the sheet's selection
        // callbacks.
        cardListSheet.setListener(activity);
        // The submit button is refreshed at once, before any card has been chosen in the sheet.
        activity.updateSubmitButton();
    }
}
