/*
 * Click handler that collects the activity's accounts whose relation is "P", shows them in a card
 * list sheet titled with the select-card string, and registers the activity as the sheet's
 * listener.
 */
package app.evravio.listeners;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.evraVio.EvraVioV2Activity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import app.model.AccountDetail;
import app.ui.sheet.CardListSheet;

public final class CardSelectListener implements View.OnClickListener {
    public final EvraVioV2Activity activity;

    public CardSelectListener(EvraVioV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        EvraVioV2Activity activity = this.activity;
        String string = activity.getString(R.string.title_select_card_number);
        Iterable accounts = activity.getAccountList();
        ArrayList list = new ArrayList<>();
        for (Object account : accounts) {
            // areEqual is null-safe, so accounts with a null relation are left out rather than
            // causing an exception.
            if (Intrinsics.areEqual(((AccountDetail) account).getRelation(), "P")) {
                list.add(account);
            }
        }
        // The sheet is shown even when no account matches, in which case its list is empty.
        CardListSheet sheet = new CardListSheet(string, list);
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        sheet.show(supportFragmentManager);
        sheet.setListener(activity);
    }
}
