/*
 * Click action that dismisses the owner's bottom sheet, then calls onClose if a listener exists.
 */
package app.ui.sheet

import android.view.View

class DismissCloseAction(
  private val owner2: SourceAccountSheet2
) : (View) -> Unit {
  override fun invoke(view: View) {
    owner2.bottomSheet.dismiss()
    owner2.listener?.onClose()
  }
}
