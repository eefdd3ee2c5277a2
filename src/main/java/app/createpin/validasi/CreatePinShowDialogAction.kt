/*
 * Starts biometric authentication on the activity and, on success, runs CreatePinRefreshAction,
 * which calls onAuthError.
 */
package app.createpin.validasi

import com.elvera.mbanking.view.setPinCC.CreatePinValidasiActivity
import app.util2.authenticateWithBiometric
class CreatePinShowDialogAction(private val activity: CreatePinValidasiActivity) : () -> Unit {
    override fun invoke() {
        activity.authenticateWithBiometric(onSuccess = CreatePinRefreshAction(activity))
    }
}
