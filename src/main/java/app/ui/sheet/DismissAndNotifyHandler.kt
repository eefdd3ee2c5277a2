/*
 * Confirm handler for AddFavoriteSheet: dismisses the sheet, then passes its item to
 * callback.onConfirm.
 */
package app.ui.sheet

import android.view.View

class DismissAndNotifyHandler(private val sheet: AddFavoriteSheet) : (View) -> Unit {
    override fun invoke(view: View) {
        sheet.bottomSheet.dismiss()
        sheet.callback.onConfirm(sheet.item)
    }
}
