package app.ui.listener

import com.elvera.mbanking.activity.MyCreditCardActivity

/**
 * Calls reload on the held MyCreditCardActivity each time it is invoked.
 */
internal class MyCreditCardReloadAction(private val activity: MyCreditCardActivity) : () -> Unit {
    override fun invoke() = activity.reload()
}
