/*
 * Close callback whose only action is to call markAsFavorite on the success activity.
 */
package app.requestmoney.listener

import app.ui.sheet.GlobalErrorSheet
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneySuccessActivity

class SuccessCloseListener(
    private val activity: RequestMoneySuccessActivity
) : GlobalErrorSheet.CloseListener {

    override fun onClose() {
        activity.markAsFavorite()
    }
}
