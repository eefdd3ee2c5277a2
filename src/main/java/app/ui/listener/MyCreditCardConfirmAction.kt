/*
 * Runs authenticateWithDefaults on MyCreditCardActivity with reload as its callback, so the card
 * screen reloads whenever that helper calls back.
 */
package app.ui.listener

import app.util2.authenticateWithDefaults
import com.elvera.mbanking.activity.MyCreditCardActivity

internal class MyCreditCardConfirmAction(private val activity: MyCreditCardActivity) : () -> Unit {
    override fun invoke() = activity.authenticateWithDefaults {
        activity.reload()
    }
}
