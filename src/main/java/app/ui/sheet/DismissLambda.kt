/*
 * Dismisses an AccountSelectSheet, then calls its listener's onClose.
 */
package app.ui.sheet

import android.view.View

class DismissLambda(private val sheet: AccountSelectSheet) : (View) -> Unit {
    override fun invoke(v: View) {
        sheet.currentSheet().dismiss()
        sheet.listener?.onClose()
    }
}
