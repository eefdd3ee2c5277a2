package app.fingerprint.ui;

import app.deleteaccount.model.TNCDeleteRequestModel;
import app.ui.sheet.ConfirmationBottomSheet;

/**
 * On the outline button, requests the deletion terms in the fragment's language with the fixed code "DEL_1".
 */
public final class DeleteConfirmListener implements ConfirmationBottomSheet.OutlineListener {
    public final ProfileFragment fragment;

    public DeleteConfirmListener(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onOutline() {
        fragment.getDeleteAccountViewModel().deleteByDevice(new TNCDeleteRequestModel(fragment.getLanguageCode(), "DEL_1"));
    }
}
