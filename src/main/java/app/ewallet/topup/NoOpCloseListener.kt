/*
 * Close action that ignores the error sheet's close event.
 */
package app.ewallet.topup

import app.ui.sheet.GlobalErrorSheet

class NoOpCloseListener : GlobalErrorSheet.CloseListener {
    override fun onClose() {}
}
