package app.transfer.listener

import app.ui.sheet.GlobalErrorSheet

/**
 * Dismissing the error sheet triggers nothing. This class only fills the sheet's listener slot.
 */
class RequestAmountCallback : GlobalErrorSheet.CloseListener {

    override fun onClose() {
        // No action needed when dismissed
    }
}
