/*
 * Gives a MailingAddressSheet a MailingAddressListener that holds both the StepTwoCCFragment and a
 * UserDataSaveTemp. The constructor takes the saved data first and the fragment second.
 */
package app.qualebex.listeners;

import com.elvera.mbanking.view.qualeBex.fragment.StepTwoCCFragment;
import com.elvera.mbanking.view.qualeBex.model.UserDataSaveTemp;

import app.ui.sheet.MailingAddressSheet;

public final class StepTwoDataCallback implements MailingAddressSheet.MailingAddressListener {
    public final StepTwoCCFragment fragment;
    public final UserDataSaveTemp userDataSaveTemp;

    public StepTwoDataCallback(UserDataSaveTemp userDataSaveTemp, StepTwoCCFragment fragment) {
        this.userDataSaveTemp = userDataSaveTemp;
        this.fragment = fragment;
    }
}
