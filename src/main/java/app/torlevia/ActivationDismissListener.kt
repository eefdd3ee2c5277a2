/*
 * This reacts the same way as ActivationCloseListener: once the fingerprint sheet closes, the
 * activation screen shows its passcode sheet.
 */
package app.torlevia

import com.elvera.mbanking.view.torlevia.CreditCardActivationActivity

import app.ui.sheet.FingerprintSheet

class ActivationDismissListener(private val activity: CreditCardActivationActivity) : FingerprintSheet.FingerprintCloseListener {
    override fun onClose() {
        activity.showPasscodeSheet()
    }
}
