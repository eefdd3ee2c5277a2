/*
 * Click handler that dismisses the sheet, then reports its selectedAccount to the listener only
 * when one is set.
 */
package app.ui.sheet

import android.view.View

class SelectAccountOnClick(val sheet: AccountSelectSheet) : Function1<View,Unit> {
  override fun invoke(it: View): Unit {
            sheet.dismiss()
            sheet.selectedAccount?.let { account ->
                sheet.listener?.onAccountSelected(account)
            }
        }
}
