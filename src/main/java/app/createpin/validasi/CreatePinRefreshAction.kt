/*
 * Callable action that hands control back to the activity's onAuthError handler.
 */
package app.createpin.validasi

import com.elvera.mbanking.view.setPinCC.CreatePinValidasiActivity

class CreatePinRefreshAction(private val activity: CreatePinValidasiActivity) : () -> Unit {
    override fun invoke() {
        activity.onAuthError()
    }
}
