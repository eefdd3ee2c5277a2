package app.ui.sheet;

import com.elvera.mbanking.R;

import app.ui.binding.FormImageBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ResidentStatusCallback implements ResidentStatusSheet.OnStatusSelectedListener {
    public final FormImageBinding binding;
    public final RtgsTransferSheet sheet;

    public ResidentStatusCallback(FormImageBinding binding, RtgsTransferSheet sheet) {
        this.binding = binding;
        this.sheet = sheet;
    }

    @Override
    public final void onStatusSelected(String it) {
        this.binding.edtCitizenshipStatus.setText(it);
        // Only the R.string.resident label gives residentFlag Y; any other text, empty included,
        // gives N.
        this.sheet.getStateHolder().residentFlag = Intrinsics.areEqual(it, this.sheet.getString(R.string.resident)) ? "Y" : "N";
        // Runs after the flag change so the button state uses it.
        this.sheet.updateConfirmButton();
    }
}
