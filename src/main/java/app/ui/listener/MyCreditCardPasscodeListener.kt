/*
 * Answers CreditCardInfoSheet passcode callbacks for MyCreditCardActivity. Forgot-passcode opens
 * ForgotPasscodeFormActivity, and close just dismisses the presenter. A confirmed passcode goes
 * with the card number to cardService.verifyCard, then the presenter is dismissed and loading is
 * shown.
 */
package app.ui.listener

import android.os.Build
import app.ui.callbacks.DialogHelper
import app.ui.sheet.CreditCardInfoSheet
import app.util2.authenticateWithDefaults
import app.util2.hasBiometricHardware
import app.util2.isBiometricReady
import app.util2.showFingerprintStatus
import app.util2.verifyFingerprintSupport
import com.elvera.mbanking.R
import com.elvera.mbanking.activity.MyCreditCardActivity
import com.elvera.mbanking.view.forgot.ForgotPasscodeFormActivity

class MyCreditCardPasscodeListener(private val activity: MyCreditCardActivity) : CreditCardInfoSheet.PasscodeListener {

    override fun onForgotPasscode() {
        activity.startActivity(ForgotPasscodeFormActivity.createIntent(activity))
        activity.presenter.dismiss()
    }

    override fun onFingerprintClick() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and above, with the decrypted "isFinger" preference equal to "true", the
            // support check wraps authentication whose callback is onAuthError. The method then
            // returns and never reaches the status path.
            if (activity.preferences.getDecryptedPref("isFinger") == "true") {
                activity.verifyFingerprintSupport {
                    activity.authenticateWithDefaults {
                        activity.onAuthError()
                    }
                }
                return
            }
        }

        activity.showFingerprintStatus(activity.preferences) {
            if (!activity.hasBiometricHardware()) {
                activity.preferenceHelper.showInfoToast(
                    activity.applicationContext,
                    activity.getString(R.string.finger_toast_1)
                )
            }
            // Reached otherwise; missing hardware only shows a toast, and the fingerprint dialog
            // is created only when isBiometricReady is true.
            if (activity.isBiometricReady()) {
                activity.dialog = DialogHelper.createFingerprintDialog(activity, activity)
            }
        }
    }

    override fun onPasscodeConfirmed(passcode: String) {
        // cardNumber must be set here, since !! throws when it is null.
        activity.cardService.verifyCard(
            passcode,
            activity.cardNumber!!
        )
        activity.presenter.dismiss()
        activity.preferenceHelper.showLoading(activity)
    }

    override fun onClose() {
        activity.presenter.dismiss()
    }
}
