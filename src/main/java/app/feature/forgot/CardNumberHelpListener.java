/*
 * Shows a bottom sheet explaining where the card number is found when the field's title text is
 * tapped on the forgot-passcode form. The title and message are read from string resources at
 * click time, and the sheet is shown through the activity's support fragment manager.
 */
package app.feature.forgot;

import android.view.View;

import com.elvera.mbanking.R;
import com.elvera.mbanking.customview.MNCNewEditText;
import com.elvera.mbanking.view.forgot.ForgotPasscodeFormActivity;

import app.ui.sheet.BaseSheetFragment;
import app.ui.sheet.InfoBottomSheet;
import androidx.fragment.app.FragmentManager;

public final class CardNumberHelpListener implements MNCNewEditText.TitleTextClickCallback {
    public final ForgotPasscodeFormActivity activity;

    @Override
    public final void onClick(View view) {
        ForgotPasscodeFormActivity forgotActivity = activity;
        String title = forgotActivity.getString(R.string.card_number_information);
        String message = forgotActivity.getString(R.string.the_card_number_is_on_the_front_of_your_physical);
        // Each tap creates a new sheet instance.
        BaseSheetFragment infoSheet = InfoBottomSheet.Companion.newInstance(title, message);
        FragmentManager supportFragmentManager = forgotActivity.getSupportFragmentManager();
        infoSheet.showSheet(supportFragmentManager);
    }

    public CardNumberHelpListener(ForgotPasscodeFormActivity forgotPasscodeFormActivity) {
        this.activity = forgotPasscodeFormActivity;
    }
}
