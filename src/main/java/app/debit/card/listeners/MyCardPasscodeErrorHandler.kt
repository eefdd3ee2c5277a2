package app.debit.card.listeners

import app.feature.listener.RequestStatus
import com.elvera.mbanking.mvvm.presentation.debit.view.MyCardActivity

/**
 * Re-opens the passcode dialog when the request failed with
 * `RequestStatus.WRONG_PASSCODE`.
 */
class MyCardPasscodeErrorHandler(private val regStatus: RequestStatus, private val activity: MyCardActivity) : () -> Unit {
    override fun invoke() {
        // The status is fixed at construction; any status other than WRONG_PASSCODE does nothing.
        if (regStatus == RequestStatus.WRONG_PASSCODE) {
            activity.showCvvPasscodeDialog()
        }
    }
}
