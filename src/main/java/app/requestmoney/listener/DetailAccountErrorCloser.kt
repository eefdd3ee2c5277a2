/*
 * Close callback for the error sheet held in the detail activity's infoDialog, which it dismisses
 * if that field is set.
 */
package app.requestmoney.listener

import app.ui.sheet.GlobalErrorSheet
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyDetailRequestActivity

class DetailAccountErrorCloser(
    private val activity: RequestMoneyDetailRequestActivity
) : GlobalErrorSheet.CloseListener {
    override fun onClose() {
        activity.infoDialog?.dismiss()
    }
}
