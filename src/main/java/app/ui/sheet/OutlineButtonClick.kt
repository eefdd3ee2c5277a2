/*
 * Click handler for the outline button: dismisses the owner's sheet, then calls its
 * outlineListener if one is set.
 */
package app.ui.sheet

import android.view.View

class OutlineButtonClick(private val owner: ConfirmationBottomSheet) : Function1<View, Unit> {
    override fun invoke(view: View) {
        owner.bottomSheet.dismiss()
        owner.outlineListener?.onOutline()
    }
}
