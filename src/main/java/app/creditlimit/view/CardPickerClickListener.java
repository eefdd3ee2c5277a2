/*
 * Opens a bottom sheet of the activity's cards for the user to pick from. On each click it reads
 * the activity's card list and keeps only entries whose relation is "P". It passes them with a
 * localized title to a CardListSheet, shows the sheet, and registers the activity as the sheet's
 * listener so the picked card goes back to it.
 */
package app.creditlimit.view;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.increaseCreditLimit.IncreaseCreditLimitV2Activity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

import app.ui.sheet.CardListSheet;
import app.model.AccountDetail;

public final class CardPickerClickListener implements View.OnClickListener {
    public final IncreaseCreditLimitV2Activity activity;

    public CardPickerClickListener(IncreaseCreditLimitV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        IncreaseCreditLimitV2Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String title = activity.getString(R.string.title_select_card_number);
        Intrinsics.checkNotNullExpressionValue(title, "getString(R.string.title_select_card_number)");
        // Elements are cast to AccountDetail, so other types throw ClassCastException.
        Iterable<?> cardList = activity.getCardList();
        // A fresh list is built on every click, so later changes to the activity's card list
        // appear the next time the sheet opens. An empty filtered list still opens the sheet.
        ArrayList<AccountDetail> cards = new ArrayList<>();
        for (Object item : cardList) {
            if (Intrinsics.areEqual(((AccountDetail) item).getRelation(), "P")) {
                cards.add((AccountDetail) item);
            }
        }
        CardListSheet dialog = new CardListSheet(title, cards);
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        dialog.showSheet(supportFragmentManager);
        dialog.setListener(activity);
    }
}
