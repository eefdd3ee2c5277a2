package app.transfer.otherbank.callbacks;

import com.elvera.mbanking.customview.MNCNewEditText;

import app.ui.binding.RegistrationFormBinding2;
import app.ui.sheet.CitizenshipSheet;

/**
 * Marks firstNameInput inactive when the citizenship sheet reports that it was dismissed.
 */
public final class NationalitySheetDismissListener implements CitizenshipSheet.CitizenshipDismissListener {
    public final RegistrationFormBinding2 binding;

    public NationalitySheetDismissListener(RegistrationFormBinding2 binding) {
        this.binding = binding;
    }

    @Override
    public final void onSheetDismissed() {
        RegistrationFormBinding2 formBinding = binding;
        MNCNewEditText nationalityInput = formBinding.firstNameInput;
        nationalityInput.setInactive(true);
    }
}
