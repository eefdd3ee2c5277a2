/*
 * Holds a CreatePinValidasiActivity so the card bottom sheet's confirm action can reach it;
 * AccountSelectionListener installs it as the sheet's confirmListener.
 */
package app.createpin.validasi;

import com.elvera.mbanking.view.setPinCC.CreatePinValidasiActivity;

import app.ui.sheet.AccountListBottomSheet;

public final class SubmitClickedCallback implements AccountListBottomSheet.ConfirmListener {

    public final CreatePinValidasiActivity activity;

    public SubmitClickedCallback(CreatePinValidasiActivity activity) {
        this.activity = activity;
    }
}
