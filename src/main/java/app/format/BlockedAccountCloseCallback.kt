/*
 * When the error sheet closes, a BLOCKED_ACCOUNT reason logs the user out to the login screen, and
 * every other reason runs closeAction instead.
 */
package app.format

import androidx.appcompat.app.AppCompatActivity
import app.feature.listener.RequestStatus
import app.ui.sheet.GlobalErrorSheet
import app.util3.AppHelper

class BlockedAccountCloseCallback(
    private val reason: RequestStatus,
    private val activity: AppCompatActivity,
    private val closeAction: () -> Unit
) : GlobalErrorSheet.CloseListener {
    override fun onClose() {
        if (reason == RequestStatus.BLOCKED_ACCOUNT) {
            AppHelper.logoutToLogin(activity)
        } else {
            closeAction()
        }
    }
}
