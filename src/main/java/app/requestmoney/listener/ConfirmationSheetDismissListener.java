/*
 * Closes the stored confirmation bottom sheet whenever its outline callback fires, by calling
 * dismiss on that same sheet.
 */
package app.requestmoney.listener;

import app.ui.sheet.ConfirmationBottomSheet;
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyDetailRequestInOutActivity;
import kotlin.jvm.internal.Intrinsics;

public final class ConfirmationSheetDismissListener implements ConfirmationBottomSheet.OutlineListener {
  /**
   * Set once in the constructor, and onOutline dismisses this exact instance.
   */
  public final ConfirmationBottomSheet bottomSheet;

  public ConfirmationSheetDismissListener(ConfirmationBottomSheet bottomSheet) {
    this.bottomSheet = bottomSheet;
  }

  @Override
  public final void onOutline() {
    com.google.android.material.bottomsheet.BottomSheetDialogFragment it = this.bottomSheet;
    // Fails fast on a null sheet instead of reaching dismiss.
    Intrinsics.checkNotNullParameter(it, "$bottomSheetConfirmation");
    it.dismiss();
  }
}
