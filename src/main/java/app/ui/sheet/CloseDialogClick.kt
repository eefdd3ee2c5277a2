/*
 * Click handler that dismisses the owner's bottom sheet, then tells the owner's favoriteCallback
 * that the sheet was closed.
 */
package app.ui.sheet

import android.view.View

class CloseDialogClick(private val owner: AddFavoriteSheet2) : Function1<View, Unit> {
    override fun invoke(view: View) {
        owner.bottomSheet.dismiss()
        owner.favoriteCallback.onClose()
    }
}
