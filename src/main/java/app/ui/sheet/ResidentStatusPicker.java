package app.ui.sheet;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.elvera.mbanking.customview.MNCNewEditText;

import app.ui.binding.FormImageBinding;

public final class ResidentStatusPicker implements MNCNewEditText.OnEditTextClickListener {
    public final FormImageBinding binding;
    public final RtgsTransferSheet owner;

    public ResidentStatusPicker(FormImageBinding binding, RtgsTransferSheet sheet) {
        this.binding = binding;
        this.owner = sheet;
    }

    @Override
    public final void onClick(View view) {
        // The new sheet receives the current citizenship text and status text.
        ResidentStatusSheet dialog = new ResidentStatusSheet(this.binding.firstField.getText(), this.binding.edtCitizenshipStatus.getText());
        FragmentManager childFragmentManager = this.owner.getChildFragmentManager();
        ResidentStatusSheet sheet = dialog.show(childFragmentManager);
        ResidentStatusCallback onItemClickCallback = new ResidentStatusCallback(this.binding, this.owner);
        CitizenshipStatusCallback onBottomSheetDismissed = new CitizenshipStatusCallback(this.binding);
        // Callbacks go on the instance returned by show: a selection updates the status field and
        // flags, and a dismissal sets the field inactive.
        sheet.setStatusListener(onItemClickCallback);
        sheet.onBottomSheetDismissed = onBottomSheetDismissed;
    }
}
