/*
 * Click handler that opens the activity's card selection sheet, if it has one, with the activity
 * as the sheet's listener, and then refreshes the submit button state.
 */
package app.drareza;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.elvera.mbanking.view.drareZa.DrareZaV2Activity;

import app.ui.sheet.CardListSheet;

public final class DrareZaOptionsListener implements View.OnClickListener {
    public final DrareZaV2Activity activity;

    public DrareZaOptionsListener(DrareZaV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        DrareZaV2Activity activity = this.activity;
        // A null sheet skips only the display; updateSubmitButton below still runs on every click.
        CardListSheet cardListSheet = activity.getCardSelectionDialog();
        if (cardListSheet != null) {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            cardListSheet.show(supportFragmentManager);
            cardListSheet.setListener(activity);
        }
        activity.updateSubmitButton();
    }
}
