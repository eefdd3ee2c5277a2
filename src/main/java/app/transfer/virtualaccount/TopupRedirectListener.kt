/*
 * Error sheet close listener that opens the top-up form via TopupFormActivity.createIntent and
 * then finishes the virtual account transfer activity, so back navigation does not return to it.
 */
package app.transfer.virtualaccount

import app.ui.sheet.GlobalErrorSheet
import com.elvera.mbanking.activity.TopupFormActivity
import com.elvera.mbanking.view.transferNew.view.virtualaccount.TransferVirtualAccountActivity

class TopupRedirectListener(
    private val activity: TransferVirtualAccountActivity
) : GlobalErrorSheet.CloseListener {
    override fun onClose() {
        activity.startActivity(
            TopupFormActivity.createIntent(activity, "CalroRen")
        )
        activity.finish()
    }
}
