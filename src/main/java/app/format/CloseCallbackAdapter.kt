/*
 * Forwards the error sheet's close event to the given lambda.
 */
package app.format

import app.ui.sheet.GlobalErrorSheet

class CloseCallbackAdapter(private val onCloseAction: () -> Unit) : GlobalErrorSheet.CloseListener {
    override fun onClose() { onCloseAction() }
}
