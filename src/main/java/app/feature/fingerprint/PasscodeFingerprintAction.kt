/*
 * Acts as a no-argument function that reports an authentication error to the passcode activity.
 */
package app.feature.fingerprint

import com.elvera.mbanking.view.fingerPrint.FingerPrintInputPasscodeActivity

class PasscodeFingerprintAction(val activity: FingerPrintInputPasscodeActivity) : () -> Unit {
    override fun invoke() {
        activity.onAuthError()
    }
}
