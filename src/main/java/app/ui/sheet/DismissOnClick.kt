/*
 * Click handler that calls dismiss on the sheet's bottomSheet, ignoring the view.
 */
package app.ui.sheet

import android.view.View

class DismissOnClick(val sheet: InputWithHeaderSheet) : Function1<View,Unit> {
  override fun invoke(it: View): Unit = sheet.bottomSheet.dismiss()
}
