/*
 * Click handler that hides the keyboard from the clicked view, dismisses the transfer method
 * sheet, then notifies its listener.
 */
package app.ui.sheet

import android.view.View
import app.format.hideKeyboard

class CloseDialogHandler(private val dialog: TransferMethodSheet) : Function1<View?, Unit> {

    override fun invoke(view: View?) {
            view?.hideKeyboard()
            dialog.bottomSheet.dismiss()
            dialog.listener?.onClose()

    }
}
