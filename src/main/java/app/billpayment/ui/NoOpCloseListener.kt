/*
 * Error-sheet close listener whose onClose does nothing, so closing triggers no logout.
 */
package app.billpayment.ui

import app.ui.sheet.GlobalErrorSheet

class NoOpCloseListener : GlobalErrorSheet.CloseListener {
    override fun onClose() { /* tidak ada aksi */
    }
}
