package app.ui.sheet;

import app.ui.binding.FormImageBinding;

public final class CitizenshipStatusCallback implements ResidentStatusSheet.OnDismissListener {
    public final FormImageBinding $this_with;

    public CitizenshipStatusCallback(FormImageBinding binding) {
        this.$this_with = binding;
    }

    /**
     * However the resident status sheet closes, the status field is set inactive.
     */
    @Override
    public final void onDismissed() {
        this.$this_with.secondField.setInactive(true);
    }
}
