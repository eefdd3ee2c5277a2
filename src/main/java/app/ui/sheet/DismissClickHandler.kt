/*
 * Click handler that dismisses the given AddFavoriteBillerSheet, ignoring the clicked view.
 */
package app.ui.sheet

import android.view.View

class DismissClickHandler(private val sheet: AddFavoriteBillerSheet) :
    (View) -> Unit {
    override fun invoke(view: View) {
        sheet.bottomSheet.dismiss()
    }
}
