package app.ui.sheet;

import com.elvera.mbanking.R;

import app.ui.binding.FormImageBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ResidentStatusCallback implements ResidentStatusSheet.OnStatusSelectedListener {
    public final FormImageBinding $this_with;
    public final RtgsTransferSheet this$0;

    public ResidentStatusCallback(FormImageBinding binding, RtgsTransferSheet sheet) {
        this.$this_with = binding;
        this.this$0 = sheet;
    }

    @Override
    public final void onStatusSelected(String it) {
        this.$this_with.edtCitizenshipStatus.setText(it);
        // Only the R.string.resident label gives residentFlag Y; any other text, empty included,
        // gives N.
        this.this$0.getStateHolder().residentFlag = Intrinsics.areEqual(it, this.this$0.getString(R.string.resident)) ? "Y" : "N";
        // Runs after the flag change so the button state uses it.
        this.this$0.updateConfirmButton();
    }
}
