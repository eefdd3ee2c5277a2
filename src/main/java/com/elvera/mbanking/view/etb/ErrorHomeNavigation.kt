/*
 * Dialog callback that sends the activity home, except after a wrong PIN or a blocked account.
 */
package com.elvera.mbanking.view.etb

import app.feature.listener.RequestStatus

class ErrorHomeNavigation(private val requestType: RequestStatus, private val activity: ETBConfirmationActivity): Function0<Unit> {
    override fun invoke() {
        if (requestType != RequestStatus.WRONG_PIN && requestType != RequestStatus.BLOCKED_ACCOUNT) {
            activity.navigateHome()
        }
    }
}
