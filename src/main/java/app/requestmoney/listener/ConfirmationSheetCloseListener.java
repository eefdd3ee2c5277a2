/*
 * Dismisses the confirmation bottom sheet it was built with when that sheet reports its outline
 * callback, so the sheet closes itself.
 */
package app.requestmoney.listener;

import app.ui.sheet.ConfirmationBottomSheet;
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyDetailRequestInOutActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmationSheetCloseListener implements ConfirmationBottomSheet.OutlineListener {
  public final ConfirmationBottomSheet bottomSheet;

  public ConfirmationSheetCloseListener(ConfirmationBottomSheet bottomSheet) {
    this.bottomSheet = bottomSheet;
  }

  @Override
  public final void onOutline() {
    com.google.android.material.bottomsheet.BottomSheetDialogFragment it = this.bottomSheet;
    // Fails fast if the stored sheet is null, before dismiss is called.
    Intrinsics.checkNotNullParameter(it, "$bottomSheetConfirmation");
    it.dismiss();
  }
}
