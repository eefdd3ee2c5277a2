/*
 * Close callback that dismisses the detail activity's notFavoriteDialog, and does nothing when
 * that field is null.
 */
package app.requestmoney.listener

import app.ui.sheet.GlobalErrorSheet
import com.elvera.mbanking.view.requestmoney.view.ui.RequestMoneyDetailRequestActivity

class DetailRequestDialogCloser(
    private val activity: RequestMoneyDetailRequestActivity
) : GlobalErrorSheet.CloseListener {
    override fun onClose() {
        activity.notFavoriteDialog?.dismiss()
    }
}
