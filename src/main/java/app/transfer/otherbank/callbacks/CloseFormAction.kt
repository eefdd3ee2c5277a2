package app.transfer.otherbank.callbacks

import com.elvera.mbanking.mvvm.presentation.transferOtherBank.view.TransferOtherBankFormActivity

/**
 * Handles form closure by finishing the current activity.
 */
internal class CloseFormAction(
    private val activity: TransferOtherBankFormActivity
) : Function0<Unit> {

    override fun invoke() {
        // Finishes only this activity; screens below it stay on the back stack.
        activity.finish()
    }
}
