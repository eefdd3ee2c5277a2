package app.transfer.otherbank.callbacks

import com.elvera.mbanking.mvvm.presentation.transferOtherBank.view.TransferOtherBankFormActivity

/**
 * Handles dismissal of the form by finishing the current activity.
 */
internal class DismissFormAction(
    private val activity: TransferOtherBankFormActivity
) : Function0<Unit> {

    override fun invoke() {
        // Like CloseFormAction, this finishes only this activity and leaves the back stack below.
        activity.finish()
    }
}
