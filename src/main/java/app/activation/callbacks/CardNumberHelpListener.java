/*
 * When the title text of the card number field is tapped, a bottom sheet opens that tells the user
 * where the card number is found.
 */
package app.activation.callbacks;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.activation.RegisterActivity;

import app.ui.sheet.InfoBottomSheet;

public final class CardNumberHelpListener implements MNCNewEditText.TitleTextClickCallback {
    public final RegisterActivity activity;

    public CardNumberHelpListener(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // A new sheet is built on each tap from two string resources and shown through the
        // activity's support fragment manager.
        InfoBottomSheet.Companion.newInstance(activity.getString(R.string.card_number_information),
                activity.getString(R.string.the_card_number_is_on_the_front_of_your_physical))
                .show(activity.getSupportFragmentManager());
    }
}
