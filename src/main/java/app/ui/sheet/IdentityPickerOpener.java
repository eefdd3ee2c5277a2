package app.ui.sheet;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.elvera.mbanking.customview.MNCNewEditText;

import app.ui.binding.FormImageBinding;

public final class IdentityPickerOpener implements MNCNewEditText.OnEditTextClickListener {
    public final FormImageBinding binding;
    public final RtgsTransferSheet owner;

    public IdentityPickerOpener(FormImageBinding binding, RtgsTransferSheet sheet) {
        this.binding = binding;
        this.owner = sheet;
    }

    @Override
    public final void onClick(View view) {
        // The new sheet receives the current citizenship text.
        CitizenshipSheet dialog = new CitizenshipSheet(this.binding.firstField.getText());
        FragmentManager childFragmentManager = this.owner.getChildFragmentManager();
        CitizenshipSheet sheet = dialog.show(childFragmentManager);
        CitizenshipPickerCallback onItemClickCallback = new CitizenshipPickerCallback(this.binding, this.owner);
        CitizenshipInactiveCallback onBottomSheetDismissed = new CitizenshipInactiveCallback(this.binding);
        // Callbacks go on the instance returned by show: a selection updates citizenship and
        // flags, and a dismissal runs CitizenshipInactiveCallback.
        sheet.citizenshipListener = onItemClickCallback;
        sheet.onBottomSheetDismissed = onBottomSheetDismissed;
    }
}
