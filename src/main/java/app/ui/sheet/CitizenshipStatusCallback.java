package app.ui.sheet;

import app.ui.binding.FormImageBinding;

public final class CitizenshipStatusCallback implements ResidentStatusSheet.OnDismissListener {
    public final FormImageBinding binding;

    public CitizenshipStatusCallback(FormImageBinding binding) {
        this.binding = binding;
    }

    /**
     * However the resident status sheet closes, the status field is set inactive.
     */
    @Override
    public final void onDismissed() {
        this.binding.secondField.setInactive(true);
    }
}
