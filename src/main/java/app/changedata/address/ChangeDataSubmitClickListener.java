/*
 * On click, shows the activity's card list sheet and registers the activity as its listener; if
 * the activity has no sheet, the click is ignored.
 */
package app.changedata.address;

import android.view.View;

import com.elvera.mbanking.view.changePersonalData.ChangePersonalDataActivity;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentManager;

import app.ui.sheet.CardListSheet;

public final class ChangeDataSubmitClickListener implements View.OnClickListener {
    public final ChangePersonalDataActivity activity;

    public ChangeDataSubmitClickListener(ChangePersonalDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        CardListSheet cardSelectorAdapter = activity.getCardSelectorAdapter();
        if (cardSelectorAdapter != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
            // The listener is set after showIn on every click, so repeated clicks attach the same
            // activity again to the same sheet.
            cardSelectorAdapter.showIn(supportFragmentManager);
            cardSelectorAdapter.setListener(activity);
        }
    }
}
