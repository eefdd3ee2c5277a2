package app.ui.sheet;

import com.elvera.mbanking.R;

import app.ui.binding.FormImageBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CitizenshipPickerCallback implements CitizenshipSheet.CitizenshipSelectListener {
    public final FormImageBinding binding;
    public final RtgsTransferSheet sheet;

    public CitizenshipPickerCallback(FormImageBinding binding, RtgsTransferSheet sheet) {
        this.binding = binding;
        this.sheet = sheet;
    }

    @Override
    public final void onCitizenshipSelected(String it) {
        this.binding.firstField.setText(it);
        // The R.string.wni label sets both flags to Y and fills the status with R.string.penduduk;
        // any other choice only sets citizenshipFlag to N.
        if (Intrinsics.areEqual(it, this.sheet.getString(R.string.wni))) {
            this.sheet.getStateHolder().citizenshipFlag = "Y";
            this.sheet.getStateHolder().residentFlag = "Y";
            this.binding.edtCitizenshipStatus.setText(this.sheet.getString(R.string.penduduk));
        } else {
            this.sheet.getStateHolder().citizenshipFlag = "N";
        }
        // Runs after the flags change so the button state uses the new values.
        this.sheet.updateConfirmButton();
    }
}
