package app.ui.sheet;

import com.elvera.mbanking.R;

import app.ui.binding.FormImageBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CitizenshipPickerCallback implements CitizenshipSheet.CitizenshipSelectListener {
    public final FormImageBinding $this_with;
    public final RtgsTransferSheet this$0;

    public CitizenshipPickerCallback(FormImageBinding binding, RtgsTransferSheet sheet) {
        this.$this_with = binding;
        this.this$0 = sheet;
    }

    @Override
    public final void onCitizenshipSelected(String it) {
        this.$this_with.firstField.setText(it);
        // The R.string.wni label sets both flags to Y and fills the status with R.string.penduduk;
        // any other choice only sets citizenshipFlag to N.
        if (Intrinsics.areEqual(it, this.this$0.getString(R.string.wni))) {
            this.this$0.getStateHolder().citizenshipFlag = "Y";
            this.this$0.getStateHolder().residentFlag = "Y";
            this.$this_with.edtCitizenshipStatus.setText(this.this$0.getString(R.string.penduduk));
        } else {
            this.this$0.getStateHolder().citizenshipFlag = "N";
        }
        // Runs after the flags change so the button state uses the new values.
        this.this$0.updateConfirmButton();
    }
}
