/*
 * Close handler that dismisses the owner's bottom sheet, then calls its callback's onClose.
 */
package app.ui.sheet

import android.view.View

class OptionCloseClick(private val owner: OptionListBottomSheet) : Function1<View, Unit> {
    override fun invoke(view: View) {
        owner.bottomSheet.dismiss()
        owner.callback.onClose()
    }
}
