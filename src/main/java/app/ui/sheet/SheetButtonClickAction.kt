/*
 * Click handler that passes a close click to the sheet's dismissListener, cast to
 * CloseClickCallback; a null listener does nothing.
 */
package app.ui.sheet

import android.view.View
import app.createpin.validasi.CloseClickCallback

class SheetButtonClickAction(private val fragment: AccountListBottomSheet) : (View) -> Unit {
    override fun invoke(p1: View) {
        fragment.dismissListener?.let { (it as CloseClickCallback).onCloseClicked() }
    }
}
