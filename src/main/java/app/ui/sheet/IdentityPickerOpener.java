package app.ui.sheet;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.elvera.mbanking.customview.MNCNewEditText;

import app.ui.binding.FormImageBinding;

public final class IdentityPickerOpener implements MNCNewEditText.OnEditTextClickListener {
    public final FormImageBinding $this_with;
    public final RtgsTransferSheet this$0;

    public IdentityPickerOpener(FormImageBinding binding, RtgsTransferSheet sheet) {
        this.$this_with = binding;
        this.this$0 = sheet;
    }

    @Override
    public final void onClick(View view) {
        // The new sheet receives the current citizenship text.
        CitizenshipSheet dialog = new CitizenshipSheet(this.$this_with.firstField.getText());
        FragmentManager childFragmentManager = this.this$0.getChildFragmentManager();
        CitizenshipSheet sheet = dialog.show(childFragmentManager);
        CitizenshipPickerCallback onItemClickCallback = new CitizenshipPickerCallback(this.$this_with, this.this$0);
        CitizenshipInactiveCallback onBottomSheetDismissed = new CitizenshipInactiveCallback(this.$this_with);
        // Callbacks go on the instance returned by show: a selection updates citizenship and
        // flags, and a dismissal runs CitizenshipInactiveCallback.
        sheet.citizenshipListener = onItemClickCallback;
        sheet.onBottomSheetDismissed = onBottomSheetDismissed;
    }
}
