/*
 * Click handler that shows a bottom sheet of cardholder relationship choices, taken from the
 * self-service cardholder string array and titled with the relationship hint, with the activity
 * set as the sheet's listener.
 */
package app.evravio.listeners;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.elvera.mbanking.R;
import com.elvera.mbanking.view.evraVio.EvraVioV2Activity;

import app.ui.sheet.CardHolderBottomSheet;

public final class RelationshipSelectListener implements View.OnClickListener {
    public final EvraVioV2Activity activity;

    public RelationshipSelectListener(EvraVioV2Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        EvraVioV2Activity activity = this.activity;
        String string = activity.getString(R.string.hint_cardholder_relationship);
        String[] stringArray = activity.getResources().getStringArray(R.array.arr_self_service_cardholder);
        CardHolderBottomSheet sheet = new CardHolderBottomSheet(string, stringArray);
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        sheet.show(supportFragmentManager);
        // The listener is attached to the same sheet instance, so choices made in it are reported
        // back to the activity.
        sheet.setListener(activity);
    }
}
