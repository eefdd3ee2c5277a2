/*
 * Close handler for TransferOptionSheet: dismisses the sheet, then notifies listener.onClose if a
 * listener is set.
 */
package app.ui.sheet

import android.view.View

class CloseHandler(private val sheet: TransferOptionSheet) : (View) -> Unit {
    override fun invoke(view: View) {
        sheet.bottomSheet.dismiss()
        sheet.listener?.onClose()
    }
}
