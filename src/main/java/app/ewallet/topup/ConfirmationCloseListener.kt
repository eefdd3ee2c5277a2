/*
 * Error-sheet close action for the e-wallet top-up confirmation screen; closing logs out to login
 * through AppHelper.
 */
package app.ewallet.topup

import app.ui.sheet.GlobalErrorSheet
import app.util3.AppHelper
import com.elvera.mbanking.view.ewallet.OtherEWalletTopUpConfirmationActivity

class ConfirmationCloseListener(
    private val activity: OtherEWalletTopUpConfirmationActivity
) : GlobalErrorSheet.CloseListener {

    override fun onClose() {
        AppHelper.logoutToLogin(activity)
    }
}
