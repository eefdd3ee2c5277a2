package app.ui.listener

import com.elvera.mbanking.activity.MyCreditCardActivity

/**
 * Reloads the held MyCreditCardActivity when invoked, with the same body as
 * MyCreditCardReloadAction.
 */
internal class MyCreditCardReloadAfterFingerAction(private val activity: MyCreditCardActivity) : () -> Unit {
    override fun invoke() = activity.reload()
}
