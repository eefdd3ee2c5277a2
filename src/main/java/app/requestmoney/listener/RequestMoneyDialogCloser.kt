/*
 * Close callback that dismisses the request-money list activity's successDialog whenever that
 * field is set.
 */
package app.requestmoney.listener

import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyActivity
import app.ui.sheet.GlobalErrorSheet

class RequestMoneyDialogCloser(
    private val activity: RequestMoneyActivity
) : GlobalErrorSheet.CloseListener {
    override fun onClose() {
        activity.successDialog?.dismiss()
    }
}
