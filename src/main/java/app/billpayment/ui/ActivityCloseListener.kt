/*
 * Error-sheet close listener that passes its confirmation activity to AppHelper.logoutToLogin
 * whenever the sheet is closed.
 */
package app.billpayment.ui

import app.ui.sheet.GlobalErrorSheet
import app.util3.AppHelper
import com.elvera.mbanking.view.dalderio.BillPaymentConfirmationActivity

class ActivityCloseListener(
    val activity: BillPaymentConfirmationActivity
) : GlobalErrorSheet.CloseListener {
    override fun onClose() {
        AppHelper.logoutToLogin(activity)
    }
}
