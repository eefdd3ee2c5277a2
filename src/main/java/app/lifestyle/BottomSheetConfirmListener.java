/*
 * Fill-button callback for one ConfirmationBottomSheet that only dismisses the sheet it was built
 * with and does nothing else.
 */
package app.lifestyle;

import app.ui.sheet.ConfirmationBottomSheet;

public final class BottomSheetConfirmListener implements ConfirmationBottomSheet.FillListener {

    public final ConfirmationBottomSheet sheet;

    public BottomSheetConfirmListener(ConfirmationBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onFill() {
        sheet.dismiss();
    }
}
