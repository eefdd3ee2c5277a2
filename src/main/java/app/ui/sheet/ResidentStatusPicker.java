package app.ui.sheet;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.elvera.mbanking.customview.MNCNewEditText;

import app.ui.binding.FormImageBinding;

public final class ResidentStatusPicker implements MNCNewEditText.OnEditTextClickListener {
    public final FormImageBinding $this_with;
    public final RtgsTransferSheet this$0;

    public ResidentStatusPicker(FormImageBinding binding, RtgsTransferSheet sheet) {
        this.$this_with = binding;
        this.this$0 = sheet;
    }

    @Override
    public final void onClick(View view) {
        // The new sheet receives the current citizenship text and status text.
        ResidentStatusSheet dialog = new ResidentStatusSheet(this.$this_with.firstField.getText(), this.$this_with.edtCitizenshipStatus.getText());
        FragmentManager childFragmentManager = this.this$0.getChildFragmentManager();
        ResidentStatusSheet sheet = dialog.show(childFragmentManager);
        ResidentStatusCallback onItemClickCallback = new ResidentStatusCallback(this.$this_with, this.this$0);
        CitizenshipStatusCallback onBottomSheetDismissed = new CitizenshipStatusCallback(this.$this_with);
        // Callbacks go on the instance returned by show: a selection updates the status field and
        // flags, and a dismissal sets the field inactive.
        sheet.setStatusListener(onItemClickCallback);
        sheet.onBottomSheetDismissed = onBottomSheetDismissed;
    }
}
