/*
 * When the fingerprint sheet closes, this asks the card activation screen to show its passcode
 * sheet instead.
 */
package app.torlevia

import com.elvera.mbanking.view.torlevia.CreditCardActivationActivity

import app.ui.sheet.FingerprintSheet

class ActivationCloseListener(private val activity: CreditCardActivationActivity) : FingerprintSheet.FingerprintCloseListener{
    override fun onClose() {
        activity.showPasscodeSheet()
    }

}
