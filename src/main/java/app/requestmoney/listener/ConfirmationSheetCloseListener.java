package app.requestmoney.listener;

import app.ui.sheet.ConfirmationBottomSheet;
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyDetailRequestInOutActivity;
import d.z.c.j_2;

/**
 * Same body as ConfirmationSheetDismissListener. Keep the two in step if the sheet's outline
 * handling changes.
 */
public final class ConfirmationSheetCloseListener implements ConfirmationBottomSheet.OutlineListener {
  public final ConfirmationBottomSheet bottomSheet;

  public ConfirmationSheetCloseListener(ConfirmationBottomSheet bottomSheet) {
    this.bottomSheet = bottomSheet;
  }

  @Override
  public final void onOutline() {
    m.g.a.c.h.e it = this.bottomSheet;
    int DEFAULT_INDEX = RequestMoneyDetailRequestInOutActivity.DEFAULT_INDEX;
    j_2.f(it, "$bottomSheetConfirmation");
    it.u6();
  }
}
